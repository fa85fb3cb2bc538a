/*
 * Singleton front end that connects a game to its Android host activity. init stores that activity
 * and sets up SharedObject, and most other methods use the activity field directly, so init must
 * run before them. Privacy consent is the central shared state: it is true when the
 * disable_permission_prompt key reads "yes" or the stored agree_privacy_agreement flag is 1, and
 * it gates permissionAccess and getProcessName. getMetaDataKey looks in SharedObject first and
 * then in the manifest meta-data, and it also chooses the pages for the agreement, privacy and
 * third-party-list web dialogs. The other methods wrap vibration, immersive mode, toasts, text
 * input, web views, deep links, anti-addiction flags, restart and exit.
 */
package rentebex;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sxk.game.sdk.R;

import rentebex.activitys.EditActivity;
import rentebex.activitys.WebViewActivity;
import rentebex.dialog.Alert;
import rentebex.dialog.PermissionPrompt;
import rentebex.dialog.WebViewAlert;
import rentebex.events.AlertListener;
import rentebex.events.InputListener;
import rentebex.events.PermissionListener;
import rentebex.permission.PermissionHelper;
import rentebex.permission.PermissionModel;
import rentebex.plugins.PluginsManager;
import rentebex.utils.AddictionUtils;
import rentebex.utils.SDKLog;
import rentebex.utils.SharedObject;

public class ZSDK {
    /**
     * Created on the first getInstance call and then reused for every later call.
     */
    private static ZSDK _sdk;

    /**
     * Set only by init; most methods dereference it without a null check.
     */
    public Activity activity;

    public PluginsManager plugins = new PluginsManager();

    private ZSDK() {

    }

    public static ZSDK getInstance() {
        if(_sdk==null) _sdk = new ZSDK();
        return _sdk;
    }

    public void init(Activity _activity) {
        // The activity is stored before SharedObject.init so that later preference and meta-data
        // reads have a context.
        activity = _activity;
        SharedObject.init(activity);

        // Posted with runOnUiThread so window flags change on the UI thread even when init is
        // called from another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetToFullScreen(activity);
            }
        });
    }


    //传入外部编写的edittext参数
    public void showInput(String defaultText,int textLength, InputListener _inputListener) {
        Intent intent = new Intent(activity,EditActivity.class);
        // The editor's settings go through static fields of EditActivity, not intent extras, so
        // they must be set before startActivity, and a second call overwrites the first.
        EditActivity.inputListener = _inputListener;
        EditActivity.defaultText = defaultText;
        EditActivity.textLength = textLength;
        activity.startActivity(intent);
        // Plays the open animation for the editor; 0 gives the current activity no exit animation.
        activity.overridePendingTransition(R.anim.activityopen_anim,0);
    }


    /**
     * 振动
     */
    public void vibrate(long dur) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Amplitude 5 on Android's 1 to 255 scale makes a weak buzz lasting dur milliseconds.
        VibrationEffect vibrationEffect = VibrationEffect.createOneShot(dur, 5);
        vibrator.vibrate(vibrationEffect);
    }

    // 全屏沉浸模式，并适配刘海屏
    public void resetToFullScreen(Activity activity) {
        // A null activity leaves the window untouched.
        if (activity == null) return;

        View decor = activity.getWindow().getDecorView();
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly before they hide again,
        // rather than clearing the flags.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN //全屏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏虚拟按键
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // layoutInDisplayCutoutMode exists from API 28; SHORT_EDGES lets content extend into a
        // notch along the short screen edges.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P){
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }

    }

    /**
     * 取消振动
     */
    public void cannelVibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    /**
     * 是否横屏显示
     * @return
     */
    public Boolean getIsLandScape() {
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE request counts; sensor or reverse landscape
        // requests return false.
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * 是否为debug模式（固定返回true）
     * @return
     */
    public Boolean getIsPhoneDebug() {
        return true;
    }


    /**
     * 是否已经同意隐私协议
     * @return
     */
    public Boolean getIsAgreeToPrivacyAgreement() {
        // The override must equal "yes" exactly, and when it does the stored flag is not read.
        return ("yes".equals(getMetaDataKey("disable_permission_prompt"))) || SharedObject.getInt("agree_privacy_agreement") == 1;
    }

    /**
     * 同意隐私协议
     */
    public void agreeToPrivacyAgreement() {
        // Stores 1 for good; nothing in this class sets it back to 0.
        SharedObject.updateKey("agree_privacy_agreement", 1);
    }

    /**
     * 弹出用户协议
     */
    public void showPublic(String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String publicurl = getMetaDataKey("SXK_PUBLIC");
                // getMetaDataKey gives null for an absent key or one that resolves to "0", and
                // then the bundled asset page is shown.
                if (publicurl == null) {
                    publicurl = "file:///android_asset/sxk_public.html";
                }
                String publicTitle = title;
                if (publicTitle == null) {
                    publicTitle = "游戏用户协议";
                }
                WebViewAlert.show(publicurl, publicTitle);
            }
        });
    }

    /**
     * 弹出隐私政策
     */
    public void showPrivate(String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String privateUrl = getMetaDataKey("SXK_PRIVATE");
                // Same fallback as the user agreement: a null meta-data value selects the bundled
                // asset page.
                if (privateUrl == null) {
                    privateUrl = "file:///android_asset/sxk_private.html";
                }
                String privateTitle = title;
                if (privateTitle == null) {
                    privateTitle = "游戏隐私政策";
                }
                WebViewAlert.show(privateUrl, privateTitle);
            }
        });
    }

    /**
     * 显示toast
     * @param titlestring
     */
    public void showLongToast(String titlestring) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent because the toast takes the view; the y offset of 60 raises
        // it above the bottom edge.
        View layout = inflater.inflate(R.layout.rentebex_toast,null);
        TextView title = layout.findViewById(R.id.tvTextToast);
        title.setText(titlestring);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 60);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    //权限申请
    private PermissionHelper myPermission;
    /**
     * Cached on the first meta-data lookup that misses SharedObject; if the lookup fails it stays
     * null and is retried next time.
     */
    private ApplicationInfo applicationInfo = null;
    public void permissionAccess(PermissionListener listener) {
        // Only INTERNET is listed, with request code 102 and the explanation shown to the user.
        ArrayList<PermissionModel> models = new ArrayList<PermissionModel>();
        models.add(new PermissionModel("网络请求", Manifest.permission.INTERNET,"为保障您正常使用游戏的服务，确保游戏服务功能的正常运行，我们需要您允许我们访问网络，使应用得到完整的游戏网络服务（不限于网络存档、网络下载）。", 102));
        myPermission = new PermissionHelper(activity, models);
        myPermission.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {
                SDKLog.log("权限已应用！");
                listener.onAccessed();
            }
        });
        // With consent already given, a granted set calls onAccessed at once; otherwise
        // applyPermissionsByTips runs and the helper's callback calls onAccessed.
        if (getIsAgreeToPrivacyAgreement()) {
            //检查权限
            if (myPermission.isAllRequestedPermissionGranted()) {
                SDKLog.log("已获得基本权限！");
                listener.onAccessed();
            } else {
                SDKLog.log("正在申请基本权限！");
                myPermission.applyPermissionsByTips();
            }
        } else {
            // Without consent a PermissionPrompt is shown first: OK runs the same permission check
            // and then stores consent, and cancel exits the app.
            new PermissionPrompt(new AlertListener() {
                @Override
                public Boolean onOk(Alert alert) {
                    if (myPermission.isAllRequestedPermissionGranted()) {
                        SDKLog.log("已获得基本权限！");
                        listener.onAccessed();
                    } else {
                        SDKLog.log("正在申请基本权限！");
                        myPermission.applyPermissionsByTips();
                    }
                    agreeToPrivacyAgreement();
                    return true;
                }

                @Override
                public Boolean onCannel(Alert alert) {
                    // Declining the prompt finishes the activity and ends the process.
                    close();
                    return false;
                }
            });
        }
    }

    public void close() {
        // System.exit follows finish, so the process ends instead of returning to another
        // activity.
        activity.finish();
        System.exit(0);
    }

    /*
    获取指定pid对应的进程名
     */
    public String getProcessName(Context cxt, int pid) {
        // Returns null when consent is missing, when the process list is null, or when no running
        // process has this pid; otherwise the first matching name.
        String processName = null;
        //未同意隐私协议时不获取进程信息
        if (!getIsAgreeToPrivacyAgreement()) {
            return processName;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        if (l == null) {
            return processName;
        }
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            if (info.pid == pid) {
                processName = info.processName;
                return processName;
            }
        }
        return processName;
    }

    /**
     * 重启应用
     */
    public void resetApp() {
        Context mContext = activity.getApplication().getApplicationContext();
        PackageManager packageManager = mContext.getPackageManager();
        // The package's own launch intent, with CLEAR_TASK, starts the app in a fresh task before
        // this process is killed.
        Intent intent = packageManager.getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 获取特殊标记
     */
    public String getMetaDataKey(String key) {
        // A value in SharedObject overrides the manifest, so stored keys take priority over the
        // meta-data.
        String result = SharedObject.getString(key);
        if (result != null) {
            return result;
        }
        if (this.applicationInfo == null) {
            try {
                this.applicationInfo = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
            if (this.applicationInfo != null) {
                // A string entry is tried first. If there is none, the key is read as an int, or
                // as a boolean when the entry holds one.
                result = this.applicationInfo.metaData.getString(key);
                // Bundle.getInt returns 0 for a missing key, so an int entry 7 becomes "7" and a
                // missing key becomes "0", which is cleared below.
                if (result == null && !(this.applicationInfo.metaData.get(key) instanceof Boolean)) {
                    result = String.valueOf(this.applicationInfo.metaData.getInt(key));
                }
                if (result == null) {
                    // Reached only for Boolean entries, which give "true" or "false".
                    result = String.valueOf(this.applicationInfo.metaData.getBoolean(key));
                }
                // A string "0" or an int 0 is also treated as unset, so this method never returns
                // a zero value.
                if (result.equals("0")) {
                    result = null;
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 认证防沉迷成功
     */
    public Boolean getIsAuthenticate() {
        // True only after authenticate has stored 1.
        return SharedObject.getInt("authenticate") == 1;
    }

    public int getAuthenticationAge() {
        return SharedObject.getInt("authenticate_age");
    }

    /**
     * 认证防沉迷
     */
    public void authenticate(int age, boolean startAuthentication) {
        // The age is stored before the flag, and AddictionUtils.start runs only when
        // startAuthentication is true, so a result can be recorded without starting it.
        SharedObject.updateKey("authenticate_age", age);
        SharedObject.updateKey("authenticate", 1);
        if (startAuthentication) {
            AddictionUtils.start();
        }
    }

    /**
     * 打开内部webview窗口
     */
    public void openWebView(String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // WebViewActivity receives the address under the extra key "url"; the overload below also
        // adds "color".
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 打开内部webview窗口
     */
    public void openWebView(String url,int barcolor) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("color",barcolor);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 检查深度链接存在
     */
    public Boolean cheakDeeplink(String uri) {
        // Build the intent
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = activity.getPackageManager();
// Verify it can be handled
        List<ResolveInfo> activityList = pm.queryIntentActivities(browserIntent, 0);
        // True when at least one installed activity resolves this ACTION_VIEW intent.
        if (!activityList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 打开深度链接
     */
    public void openDeeplink(String uri) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No resolution check is made here; startActivity throws ActivityNotFoundException when
        // nothing can handle the uri, so cheakDeeplink can be called first.
        activity.startActivity(browserIntent);

    }


    /**
     * 显示第三方信息共享清单
     */
    public void showSDKProfile(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Falls back to the bundled list page when the key is unset; the dialog title is
                // fixed.
                String sdkListUrl = getMetaDataKey("SXK_SDK_PROFILE");
                if(sdkListUrl == null){
                    sdkListUrl = "file:///android_asset/sxk_sdklist.html";
                }
                WebViewAlert.show(sdkListUrl,"第三方信息共享清单");
            }
        });
    }


}
