/*
 * Stand-in for the closed QuickSDK channel SDK (sign-in and billing), which no registry serves.
 */
package com.quicksdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channel's facts.
 */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /**
     * @return the manifest's meta-data "quicksdk_channel_type", the number of the channel this
     *         build is for
     */
    public int getChannelType() {
        try {
            ApplicationInfo info = Sdk.getInstance().activity.getPackageManager()
                    .getApplicationInfo(Sdk.getInstance().activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getInt("quicksdk_channel_type");
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
