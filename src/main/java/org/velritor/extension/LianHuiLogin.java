/*
 * Forwards login and logout to QuickSDK's User on ZSDK's activity. The caller's listener is parked
 * in a static field until the channel's answer arrives through a notifier.
 */
package org.velritor.extension;

import com.quicksdk.User;

import rentebex.ZSDK;
import rentebex.events.SDKListener;
import rentebex.plugins.ILogin;

/**
 * QuickSDK login plugin. The listeners wait here until HXLianHuiQuickSDK's notifiers deliver the
 * channel's answer.
 */
public class LianHuiLogin implements ILogin {
    public static SDKListener loginListern;

    public static SDKListener logoutListener;

    @Override
    public void login(SDKListener listener) {
        // Stored before the call, so an answer that comes back during login already finds it; a
        // second login replaces the first listener.
        loginListern = listener;
        User.getInstance().login(ZSDK.getInstance().activity);
    }

    @Override
    public void logout(SDKListener listener) {
        logoutListener = listener;
        User.getInstance().logout(ZSDK.getInstance().activity);
    }
}
