/*
 * Stand-in for the closed QuickSDK channel SDK (sign-in and billing), which no registry serves.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Sign-in: the stand-in signs in a guest account with a new uid and token.
 */
public class User {
    private static final User instance = new User();

    private UserInfo user;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Sdk.getInstance().post(new Runnable() {
            @Override
            public void run() {
                String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                user = new UserInfo(uid, "游客" + uid.substring(0, 6), UUID.randomUUID().toString());
                QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
            }
        });
    }

    /**
     * Also what the channel does when the player logs out from its own menu.
     */
    public void logout(Activity activity) {
        Sdk.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    QuickSDK.getInstance().getLogoutNotifier().onFailed("logout failed", "no user logged in");
                    return;
                }
                user = null;
                QuickSDK.getInstance().getLogoutNotifier().onSuccess();
            }
        });
    }
}
