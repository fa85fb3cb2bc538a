/*
 * Builds the privacy prompt on Alert's protected constructor. Three labels open ZSDK's agreement
 * page, privacy page and SDK profile without closing the prompt. The yes and cannel buttons answer
 * through the listener as in Alert. The prompt is shown only after everything is wired.
 */
package rentebex.dialog;

import android.view.View;

import rentebex.ZSDK;
import rentebex.events.AlertListener;
import sxk.game.sdk.R;

/**
 * The privacy prompt: links to the user agreement, the privacy policy and the SDK list, and the
 * buttons yes (onOk) and cannel (onCannel).
 */
public class PermissionPrompt extends Alert {
    public PermissionPrompt(AlertListener listener) {
        super(R.layout.v3_permission_prompt, listener);
        findViewById(R.id.user_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZSDK.getInstance().showPublic(null);
            }
        });
        findViewById(R.id.private_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZSDK.getInstance().showPrivate(null);
            }
        });
        findViewById(R.id.sdk_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZSDK.getInstance().showSDKProfile();
            }
        });
        // The prompt stays up unless the listener answers true, so a page opened from a label
        // returns to it.
        bindButton(R.id.yes, true);
        bindButton(R.id.cannel, false);
        show();
    }
}
