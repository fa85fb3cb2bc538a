/*
 * Offers static entry points that the game calls, and sends results back as named events through
 * one HaxeObject. init stores that object and starts ZSDK; callHaxeObject posts each event to
 * Extension.callbackHandler and calls the object's onEvent with the name and a JSON string. Most
 * actions move to the UI thread, call ZSDK or its plugin set, and turn the listener result into an
 * event such as login_success or pay_error carrying code and error fields. registeringSDKPlugins
 * only records classes; they take effect once loadRegisteringPlugins sorts and loads them and
 * reports plugin_inited or plugin_error. Lifecycle overrides forward to the plugin set.
 */
package org.velritor.extension;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.security.MessageDigest;

import org.velritor.lime.HaxeObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rentebex.ZSDK;
import rentebex.dialog.WebViewAlert;
import rentebex.events.InputListener;
import rentebex.events.PermissionListener;
import rentebex.events.PluginListener;
import rentebex.events.SDKListener;
import rentebex.plugins.PluginType;
import rentebex.utils.AddictionUtils;
import rentebex.utils.FontGlyphTools;
import rentebex.utils.SDKLog;
import rentebex.utils.SharedObject;

public class SxkGameSDK extends Extension {
    /**
     * Single receiver for every event; while it is null, callHaxeObject drops events without
     * notice, so anything sent before init is lost.
     */
    public static HaxeObject haxeObject = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SharedObject is set up with mainContext when the extension is created.
        SharedObject.init(mainContext);
    }

    /**
     * 弹出键盘
     * 
     * @param defaultText
     * @param textLength
     */
    public static void showKeyboard(final String defaultText, final int textLength) {
        // The input view is created on the UI thread; its callbacks are then passed back through
        // callHaxeObject.
        mainActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Each edit sends input_changed with {"text": ...}; closing the field sends
                // input_close with empty data.
                ZSDK.getInstance().showInput(defaultText, textLength, new InputListener() {

                    @Override
                    public void onClose() {
                        callHaxeObject("input_close", null);
                    }

                    @Override
                    public void onTextChanged(String text) {
                        JSONObject obj = new JSONObject();

                        try {
                            obj.put("text", text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callHaxeObject("input_changed", obj);
                    }
                });
            }
        });
    }

    /**
     * 震动
     * 
     * @param milliseconds 震动时间 单位:毫秒
     */
    public static void vibrate(final int milliseconds) {
        // Duration is in milliseconds; cannelVibrate stops a running vibration the same way, on
        // the UI thread.
        mainActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ZSDK.getInstance().vibrate(milliseconds);
            }
        });
    }

    /**
     * 取消震动
     */
    public static void cannelVibrate() {
        mainActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ZSDK.getInstance().cannelVibrate();
            }
        });
    }

    /**
     * 初始化SDK
     */
    public static void init(HaxeObject haxeObject) {
        Log.i("ZSDK", "init HaxeObject.");
        // Stored before ZSDK init so that events raised during initialization already have a
        // receiver.
        SxkGameSDK.haxeObject = haxeObject;
        ZSDK.getInstance().init(Extension.mainActivity);
    }

    /**
     * 调用HaxeObject
     * 
     * @param eventName
     * @param data
     */
    public static void callHaxeObject(final String eventName, final JSONObject data) {
        // Posting to callbackHandler gives callers on any thread one delivery path, in posting
        // order; haxeObject is read when the runnable runs, not when it is posted.
        Extension.callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (SxkGameSDK.haxeObject != null) {
                    // The game receives onEvent(eventName, json); null data becomes "" rather than
                    // "null", e.g. login_out arrives as ("login_out", "").
                    SxkGameSDK.haxeObject.call2("onEvent", eventName, data != null ? data.toString() : "");
                }
            }
        });
    }

    /**
     * 提交权限
     * 
     * @param agree 1为同意 其它代表不同意
     */
    public static void permissionAccess(final int agree) {
        Extension.callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only 1 records agreement; any other value skips it but still requests
                // permissions, and inited is sent once access is reported whatever the choice was.
                if (agree == 1) {
                    ZSDK.getInstance().agreeToPrivacyAgreement();
                }
                ZSDK.getInstance().permissionAccess(new PermissionListener() {

                    @Override
                    public void onAccessed() {
                        callHaxeObject("inited", null);
                    }
                });
            }
        });
    }

    /**
     * <p>
     * 添加插件
     * </p>
     * 
     * @param clsName 插件类名
     * @param type plugin, init, pay, login, video
     */
    public static void registeringSDKPlugins(String clsName, String type) {
        // Matching is exact and case-sensitive; an unknown type such as "Pay" is ignored without
        // error and the class stays unregistered.
        if ("plugin".equals(type)) {
            ZSDK.getInstance().plugins.register(clsName, PluginType.PLUGIN);
        } else if ("init".equals(type)) {
            ZSDK.getInstance().plugins.register(clsName, PluginType.INIT);
        } else if ("pay".equals(type)) {
            ZSDK.getInstance().plugins.register(clsName, PluginType.PAY);
        } else if ("login".equals(type)) {
            ZSDK.getInstance().plugins.register(clsName, PluginType.LOGIN);
        } else if ("video".equals(type)) {
            ZSDK.getInstance().plugins.register(clsName, PluginType.VIDEO);
        }
    }

    /**
     * <p>
     * 加载之前注册过的插件(所有)
     * </p>
     */
    public static void loadRegisteringPlugins() {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Registered plugins are sorted before loading; the order is decided inside the
                // plugin set.
                ZSDK.getInstance().plugins.sortRegister();
                // Load results become plugin_inited with no data, or plugin_error with code and
                // error.
                ZSDK.getInstance().plugins.load(new PluginListener() {
                    @Override
                    public void onInitSuccess() {
                        callHaxeObject("plugin_inited", null);
                    }

                    @Override
                    public void onError(int code, String error) {
                        JSONObject obj = new JSONObject();

                        try {
                            obj.put("code", code);
                            obj.put("error", error);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callHaxeObject("plugin_error", obj);
                    }
                });
            }
        });
    }

    /**
     * 登录
     */
    public static void login() {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The login plugin's user object is passed through unchanged as login_success.
                ZSDK.getInstance().plugins.login(new SDKListener() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        callHaxeObject("login_success", obj);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Errors become {"code": n, "error": text}; plugin_error, video_error and
                        // pay_error use the same shape.
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("code", code);
                            obj.put("error", error);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callHaxeObject("login_error", obj);
                    }
                });
            }
        });
    }

    /**
     * 通过SDK方法名并加入参数调用SDK的方法
     * 
     * @param func
     * @param data
     */
    public static void callPlugin(final String func, final String data) {
        SDKLog.log("callPlugin", func, data);
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // data must be a JSON array string such as ["a",1]; if it fails to parse, no
                    // call is made and only the stack trace is printed. Any returned value is
                    // discarded.
                    ZSDK.getInstance().plugins.callStringArgs(func, new JSONArray(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过SDK方法名并加入参数调用SDK的方法(获取String值)
     * 
     * @param func
     * @param data
     */
    public static String callPluginString(final String func, final String data) {
        // Runs on the caller's thread, unlike callPlugin, because the value is returned directly;
        // unparsable data returns null.
        try {
            return ZSDK.getInstance().plugins.callStringArgs(func, new JSONArray(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示视频广告
     */
    public static void showVideoAd() {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZSDK.getInstance().plugins.showVideoAd(new SDKListener() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        SDKLog.log("视频播放成功");
                        // video_reward carries whatever object the plugin returns on success;
                        // failures are logged and sent as video_error.
                        callHaxeObject("video_reward", obj);
                    }

                    @Override
                    public void onError(int code, String error) {
                        SDKLog.log("视频播放失败", code + ":" + error);
                        JSONObject obj = new JSONObject();

                        try {
                            obj.put("code", code);
                            obj.put("error", error);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callHaxeObject("video_error", obj);
                    }
                });
            }
        });
    }

    /**
     * 防沉迷检测
     * 
     * @param price
     * @param coin
     */
    public static String cheakCanBuy(int price, int coin) {
        // The check's result is returned as the string "true" or "false" rather than a boolean.
        return AddictionUtils.cheakCanBuy(price, coin) ? "true" : "false";
    }

    /**
     * 拷贝文字
     * 
     * @param text 文字
     */
    public static void copyText(final String text) {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipData clipData = ClipData.newPlainText("label", text);
                // The clip label is fixed; only the text varies between calls.
                ClipboardManager mClipboard = (ClipboardManager) ZSDK.getInstance().activity.getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboard.setPrimaryClip(clipData);
            }
        });
    }

    /**
     * 显示隐私政策
     * 
     * @param title 标题
     */
    public static void showPrivate(final String title) {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both policy dialogs are shown by ZSDK on the UI thread with the caller's title.
                ZSDK.getInstance().showPrivate(title);
            }
        });
    }

    /**
     * 显示用户协议
     * 
     * @param title 标题
     */
    public static void showPublic(final String title) {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZSDK.getInstance().showPublic(title);
            }
        });
    }

    /**
     * 支付
     * 
     * @param id
     * @param name
     * @param desc
     * @param price
     */
    public static void pay(final String id, final String name, final String desc, final int price) {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZSDK.getInstance().plugins.pay(id, name, desc, price, new SDKListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Success sends pay_check with no data; the plugin's result object is not
                        // passed on.
                        callHaxeObject("pay_check", null);
                    }

                    @Override
                    public void onError(int code, String error) {
                        JSONObject obj = new JSONObject();

                        try {
                            obj.put("code", code);
                            obj.put("error", error);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callHaxeObject("pay_error", obj);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume, onActivityResult and onRequestPermissionsResult also call the superclass; the
        // other hooks forward to the plugins only.
        ZSDK.getInstance().plugins.onResume();
    }

    @Override
    public void onPause() {
        ZSDK.getInstance().plugins.onPause();
    }

    @Override
    public void onDestroy() {
        ZSDK.getInstance().plugins.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        ZSDK.getInstance().plugins.onNewIntent(intent);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ZSDK.getInstance().plugins.onActivityResult(requestCode, resultCode, data);
        // Plugins see the result first; the returned value comes from the superclass.
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        ZSDK.getInstance().plugins.onStart();
    }

    @Override
    public void onStop() {
        ZSDK.getInstance().plugins.onStop();
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        ZSDK.getInstance().plugins.onRequestPermissionsResult(requestCode, permissions, grantResults);
        return super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        ZSDK.getInstance().plugins.onRestart();
    }

    /**
     * 获取当前应用的内存状态
     */
    public static String getApplictionMemory() {
        // Memory figures are device-wide values from ActivityManager.MemoryInfo in bytes, returned
        // as JSON, e.g. {"availMem":1500000000,"totalMem":4000000000}.
        ActivityManager activityManager = (ActivityManager) mainActivity.getSystemService(Activity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        JSONObject obj = new JSONObject();

        try {
            obj.put("availMem", memInfo.availMem);
            obj.put("totalMem", memInfo.totalMem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 判断用户是否登录
     */
    public static boolean hasUserInfo() {
        // Answered synchronously by the plugin set on the caller's thread.
        return ZSDK.getInstance().plugins.hasUserInfo();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        mainActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ZSDK.getInstance().plugins.logout(new SDKListener() {

                    @Override
                    public void onSuccess(JSONObject obj) {
                        // Both outcomes send an event with empty data; the error code and message
                        // are not passed on.
                        callHaxeObject("login_out", null);
                    }

                    @Override
                    public void onError(int code, String error) {
                        callHaxeObject("login_out_error", null);
                    }
                });
            }
        });
    }

    /**
     * 设置屏幕
     * 
     * @param orientation
     */
    public static void setRequestedOrientation(int orientation) {
        // Runs on the calling thread without runOnUiThread; the value is one of the
        // ActivityInfo.SCREEN_ORIENTATION_* constants.
        mainActivity.setRequestedOrientation(orientation);
    }

    /**
     * 关闭游戏
     */
    public static void close() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Close and reset are both left to ZSDK and run on the UI thread.
                ZSDK.getInstance().close();
            }
        });
    }

    /**
     * <p>
     * 重置程序 (并不是清除数据)
     * </p>
     */
    public static void resetApp() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZSDK.getInstance().resetApp();
            }
        });
    }

    /**
     * 获取应用版本号
     */
    public static int getVersionCode() {
        PackageManager packageManager = mainActivity.getPackageManager();
        // Stays 0 when the package lookup throws.
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(mainActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取应用版本名
     */
    public static String getVersionName() {
        PackageManager packageManager = mainActivity.getPackageManager();
        // Stays null when the package lookup throws.
        String versionName = null;
        try {
            versionName = packageManager.getPackageInfo(mainActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取应用签名的MD5(十六进制)
     */
    public static String getSIGBuffer() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            PackageInfo packageInfo =
                    mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Only the first signature's bytes are hashed.
            byte[] data = signs[0].toByteArray();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
            byte[] digestData = digest.digest();
            for (int i = 0; i < digestData.length; i++) {
                // Masking with 0xFF maps a signed byte to 0..255, e.g. -5 becomes 251, "fb";
                // single digits get a leading 0, so 10 gives "0a", and the 16 MD5 bytes yield 32
                // characters.
                String hex = Integer.toHexString(digestData[i] & 0xFF);
                if (hex.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hex);
            }
        } catch (Exception e) {
            // On any exception the result is whatever was appended so far, an empty string if the
            // failure came before the loop.
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * 发送邮件
     */
    public static void sendMail(String address, String object, String text, String showTitle) {
        Intent data = new Intent(Intent.ACTION_SEND);

        // The message/rfc822 type points the chooser at mail apps; EXTRA_EMAIL takes an array, so
        // the single address is wrapped.
        data.setType("message/rfc822");
        data.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        data.putExtra(Intent.EXTRA_SUBJECT, object);
        data.putExtra(Intent.EXTRA_TEXT, text);
        mainActivity.startActivity(Intent.createChooser(data, showTitle));
    }

    /**
     * 使用原生字体
     * 
     * @param path
     */
    public static void loadNativeFont(String path) {
        // The loaded font is the one hasGlyph checks characters against.
        FontGlyphTools.getInstance().loadFont(path);
    }

    /**
     * 判断文字是否存在设置的字体中
     */
    public static boolean hasGlyph(final String character) {
        return FontGlyphTools.getInstance().hasGlyph(character);
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * wifi是否连接着
     */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) ZSDK.getInstance().activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network returns false; otherwise the result is true only if the active network
        // has Wi-Fi transport, so a cellular connection returns false.
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null ? capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) : false;
    }

    /**
     * 弹出墙面嵌入网页
     * 
     * @param title 标题
     * @param url 网址
     */
    public static void openWebView(final String title, final String url) {
        Extension.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The URL is passed before the title, the reverse of this method's parameter
                // order.
                WebViewAlert.show(url, title);
            }
        });
    }
}
