/*
 * Connects the QuickSDK channel SDK to the Extension lifecycle and hands its results to listeners
 * waiting for them. onCreate starts the Sdk with mainActivity, then installs notifiers for login,
 * logout, account switch, payment and exit. Every later lifecycle, activity-result and permission
 * callback is forwarded to the Sdk. Login and logout results go to the static listeners on
 * LianHuiLogin, which are nulled after one use, while payment results go to
 * LianHuiPay.payListener, which stays set. Account switches, and logouts with no listener waiting,
 * reach the game as an onSwitchUser event through SxkGameSDK.callHaxeObject.
 */
package org.velritor.extension;

import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

import rentebex.ZSDK;
import rentebex.utils.SDKLog;

public class HXLianHuiQuickSDK extends Extension {

    /**
     * 获取渠道类型
     * 
     * @return 渠道类型
     */
    public static int getChannelType() {
        // The channel is read from the Extend singleton on each call; the same value is stored
        // under "channel" in the login and switch-account payloads.
        return Extend.getInstance().getChannelType();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(mainActivity, requestCode, resultCode, data);
        // Returns true after forwarding; the Sdk's handling of the result does not change the
        // returned value.
        return true;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Sdk is started against mainActivity before any notifier below is attached.
        Sdk.getInstance().onCreate(mainActivity);
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo user) {
                // Only a login that a listener is waiting for gets an answer; a success that
                // arrives with no listener is dropped without a log of the user data.
                if (LianHuiLogin.loginListern != null) {
                    JSONObject userInfo = new JSONObject();

                    // If a put throws, the object keeps the keys already added and is still logged
                    // and delivered.
                    try {
                        userInfo.put("name", user.getUserName());
                        userInfo.put("uid", user.getUID());
                        userInfo.put("token", user.getToken());
                        userInfo.put("channel", Extend.getInstance().getChannelType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    SDKLog.log("登录完成", userInfo.toString());
                    LianHuiLogin.loginListern.onSuccess(userInfo);
                    // Nulling the listener makes it one-shot, so a second login result without a
                    // new request is ignored.
                    LianHuiLogin.loginListern = null;
                }
            }

            @Override
            public void onCancel() {
                SDKLog.log("登录取消");
                if (LianHuiLogin.loginListern != null) {
                    // Cancel is reported as code 400; failure below uses 404 with the two SDK
                    // strings joined by a comma, e.g. "a" and "b" give "a,b".
                    LianHuiLogin.loginListern.onError(400, "cannel");
                    LianHuiLogin.loginListern = null;
                }
            }

            @Override
            public void onFailed(String arg0, String arg1) {
                SDKLog.log("登录失败");
                if (LianHuiLogin.loginListern != null) {
                    LianHuiLogin.loginListern.onError(404, arg0 + "," + arg1);
                    LianHuiLogin.loginListern = null;
                }
            }
        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                SDKLog.log("退出成功");

                // With a pending logout request the result answers it; otherwise the logout did
                // not start from the game, so onSwitchUser is sent with null data, which
                // callHaxeObject turns into an empty string.
                if (LianHuiLogin.logoutListener != null) {
                    LianHuiLogin.logoutListener.onSuccess(null);
                    LianHuiLogin.logoutListener = null;
                } else {
                    SxkGameSDK.callHaxeObject("onSwitchUser", null);
                }
            }

            @Override
            public void onFailed(String arg0, String arg1) {
                SDKLog.log("退出失败", arg0, arg1);
                if (LianHuiLogin.logoutListener != null) {
                    LianHuiLogin.logoutListener.onError(400, "logout fail:" + arg0 + arg1);
                    LianHuiLogin.logoutListener = null;
                }
            }
        });

        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo user) {
                SDKLog.log("切换成功");

                // Builds the same four keys as login success: name, uid, token and channel.
                JSONObject userInfo = new JSONObject();

                try {
                    userInfo.put("name", user.getUserName());
                    userInfo.put("uid", user.getUID());
                    userInfo.put("token", user.getToken());
                    userInfo.put("channel", Extend.getInstance().getChannelType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SxkGameSDK.callHaxeObject("onSwitchUser", userInfo);
            }

            @Override
            public void onFailed(String arg0, String arg1) {
                // Switch failure and cancel are only logged; the game is not told.
                SDKLog.log("切换失败");
            }

            @Override
            public void onCancel() {
                SDKLog.log("切换取消");
            }

        });

        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String arg0, String arg1, String arg2) {
                SDKLog.log("支付成功", arg0, arg1, arg2);
                // payListener is never nulled here, unlike the login listeners, so it receives
                // every later payment notification as well.
                if (LianHuiPay.payListener != null) {
                    // The three SDK strings are only logged; the listener gets null data on
                    // success.
                    LianHuiPay.payListener.onSuccess(null);
                }
            }

            @Override
            public void onCancel(String arg0) {
                SDKLog.log("支付取消", arg0);
                if (LianHuiPay.payListener != null) {
                    LianHuiPay.payListener.onError(400, "cannel");
                }
            }

            @Override
            public void onFailed(String arg0, String arg1, String arg2) {
                SDKLog.log("支付失败", arg0, arg1, arg2);
                if (LianHuiPay.payListener != null) {
                    // Failure uses code 500 with all three strings comma-joined; cancel uses 400.
                    LianHuiPay.payListener.onError(500, arg0 + "," + arg1 + "," + arg2);
                }
            }

        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // A confirmed exit closes the app through ZSDK; a failed exit does nothing.
                ZSDK.getInstance().close();
            }

            @Override
            public void onFailed(String arg0, String arg1) {
            }

        });
    }

    @Override
    public void onDestroy() {
        // This and each lifecycle hook below only forward to the Sdk with mainActivity.
        Sdk.getInstance().onDestroy(mainActivity);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(mainActivity);
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(mainActivity);
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(mainActivity);
    }

    @Override
    public void onStart() {
        Sdk.getInstance().onStart(mainActivity);
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(mainActivity);
    }
}
