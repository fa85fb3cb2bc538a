/*
 * Stand-in for the closed QuickSDK channel SDK (sign-in and billing), which no registry serves.
 */
package com.quicksdk;

import android.app.Activity;

import java.util.UUID;

/**
 * Billing: the stand-in takes no money, so every order ends unpaid unless a test has called
 * setPaid(true).
 */
public class Payment {
    private static final Payment instance = new Payment();

    private boolean paid = false;

    public static Payment getInstance() {
        return instance;
    }

    /**
     * For tests only: whether the next orders end paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * @param amount in yuan
     */
    public void pay(Activity activity, final String cpOrderId, String goodsName, String goodsDesc, double amount) {
        final boolean willPay = paid;
        Sdk.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (willPay) {
                    QuickSDK.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(), cpOrderId, "");
                } else {
                    QuickSDK.getInstance().getPayNotifier().onFailed(cpOrderId, "unpaid", "no billing in this build");
                }
            }
        });
    }
}
