/*
 * Builds a dialog on ZSDK's activity that the user can't cancel, and binds its buttons to the
 * listener's onOk or onCannel. The dialog closes only when the answer is true. The public
 * constructor fills a title-and-message layout and shows the dialog at once. Subclasses use the
 * protected constructor with their own layout and bind their own buttons.
 */
package rentebex.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import rentebex.ZSDK;
import rentebex.events.AlertListener;
import sxk.game.sdk.R;

/**
 * A dialog on ZSDK's activity, shown when it is created. Its buttons ask the listener, and a true
 * answer closes it.
 */
public class Alert extends Dialog {
    protected final AlertListener listener;

    public Alert(String title, String msg, AlertListener listener) {
        // Delegates first, so the layout is set before findViewById looks up the text views.
        this(R.layout.v2_dialog_alert, listener);
        ((TextView) findViewById(R.id.txt_title)).setText(title);
        ((TextView) findViewById(R.id.txt_msg)).setText(msg);
        bindButton(R.id.btn_pos, true);
        bindButton(R.id.btn_neg, false);
        show();
    }

    protected Alert(int layout, AlertListener listener) {
        super(ZSDK.getInstance().activity, R.style.AlertDialogStyle);
        this.listener = listener;
        setContentView(layout);
        // Back and outside touches don't close it, so only a button answer can.
        setCancelable(false);
    }

    protected void bindButton(int id, final boolean ok) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean close = ok ? listener.onOk(Alert.this) : listener.onCannel(Alert.this);
                // Boolean.TRUE.equals treats a null answer the same as false: the dialog stays
                // open.
                if (Boolean.TRUE.equals(close)) {
                    dismiss();
                }
            }
        });
    }
}
