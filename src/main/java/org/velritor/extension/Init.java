/*
 * Runs the IInit step by starting QuickSDK and passing its outcome to the given SDKListener. The
 * init notifier is set before Sdk.init is called, so a callback is already in place when
 * initialization ends. Failure is reported as code 400 with both SDK strings joined by a comma.
 */
package org.velritor.extension;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.notifier.InitNotifier;

import rentebex.ZSDK;
import rentebex.events.SDKListener;
import rentebex.plugins.IInit;
import rentebex.utils.SDKLog;

/**
 * 初始化
 */
public class Init implements IInit {
    @Override
    public void init(SDKListener listener) {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                SDKLog.log("QuickSDK.inited");
                listener.onSuccess(null);
            }

            @Override
            public void onFailed(String arg0, String arg1) {
                SDKLog.error("QuickSDK.init.error", arg0, arg1);
                listener.onError(400, arg0 + "," + arg1);
            }
        });
        Sdk.getInstance().init(ZSDK.getInstance().activity, "YOUR_QUICKSDK_PRODUCT_CODE", "YOUR_QUICKSDK_PRODUCT_KEY");
    }
}
