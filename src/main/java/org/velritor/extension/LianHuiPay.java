/*
 * Hands a purchase to QuickSDK's Payment on ZSDK's activity and keeps the listener in a static
 * field until the channel answers.
 */
package org.velritor.extension;

import com.quicksdk.Payment;

import rentebex.ZSDK;
import rentebex.events.SDKListener;
import rentebex.plugins.IPay;

/**
 * QuickSDK pay plugin. HXLianHuiQuickSDK's pay notifier answers payListener.
 */
public class LianHuiPay implements IPay {
    public static SDKListener payListener;

    /**
     * @param price in yuan
     */
    @Override
    public void pay(String id, String name, String desc, int price, SDKListener listener) {
        // Each pay overwrites it, so only the latest purchase's listener is kept.
        payListener = listener;
        Payment.getInstance().pay(ZSDK.getInstance().activity, id, name, desc, price);
    }
}
