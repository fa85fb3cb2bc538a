/*
 * Stand-in for an ad network's rewarded-video plugin: no ad is fetched or shown.
 */
package org.velritor.extension;

import android.os.Handler;
import android.os.Looper;

import rentebex.events.SDKListener;
import rentebex.plugins.IVideo;

/**
 * Reports each ad as watched to the end, as the network does when the reward is due.
 */
public class StandInVideoAd implements IVideo {
    @Override
    public void showVideoAd(final SDKListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(null);
            }
        });
    }
}
