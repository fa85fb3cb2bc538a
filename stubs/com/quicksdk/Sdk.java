/*
 * Stand-in for the closed QuickSDK channel SDK (sign-in and billing), which no registry serves.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * The channel SDK's entry: init and the activity's lifecycle.
 */
public class Sdk {
    private static final Sdk instance = new Sdk();

    /** The game's activity while it lives. */
    Activity activity;

    public static Sdk getInstance() {
        return instance;
    }

    /**
     * Reports to the init notifier: success with a product code and key, else failure.
     */
    public void init(Activity activity, String productCode, String productKey) {
        this.activity = activity;
        final boolean ok = productCode != null && !productCode.isEmpty() && productKey != null && !productKey.isEmpty();
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    QuickSDK.getInstance().getInitNotifier().onSuccess();
                } else {
                    QuickSDK.getInstance().getInitNotifier().onFailed("init failed", "no product code or key");
                }
            }
        });
    }

    /**
     * Answers come on the main looper, as the channel's would.
     */
    void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void onStart(Activity activity) {
        this.activity = activity;
    }

    public void onResume(Activity activity) {
        this.activity = activity;
    }

    public void onPause(Activity activity) {
        this.activity = activity;
    }

    public void onStop(Activity activity) {
        this.activity = activity;
    }

    public void onRestart(Activity activity) {
        this.activity = activity;
    }

    public void onDestroy(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The stand-in starts no activity, so no result is its own.
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The stand-in asks for no permission, so no answer is its own.
    }
}
