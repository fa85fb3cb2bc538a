/*
 * Shows one text field with the keyboard forced open, prefilled and capped by the statics that
 * ZSDK sets, and sends every edit to inputListener. Done on the keyboard and the back key both go
 * through close(). close() reports onClose only once and then finishes with a closing animation.
 */
package rentebex.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import rentebex.events.InputListener;
import sxk.game.sdk.R;

/**
 * The input screen that ZSDK.showInput opens. ZSDK sets the three statics before it starts it.
 */
public class EditActivity extends Activity {
    public static InputListener inputListener;

    /** The text that the field opens with. */
    public static String defaultText;

    /** The most characters the field takes. */
    public static int textLength;

    private boolean closed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zsdk_editview);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        EditText edit = findViewById(R.id.rentebex_editview);
        // Filters are set before setText, so the default text is cut to the cap as well; with
        // textLength 5, "abcdefg" opens as "abcde".
        edit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(textLength)});
        edit.setText(defaultText);
        // Puts the cursor after the default text instead of at the start.
        edit.setSelection(edit.getText().length());
        edit.requestFocus();
        // Added after setText, so the prefilled text doesn't fire onTextChanged.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text, not just the part that changed.
                inputListener.onTextChanged(s.toString());
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    close();
                    return true;
                }
                // Other editor actions return false, so the editor handles them as usual.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // Done and back can both arrive; the flag keeps onClose and finish to a single call.
        if (closed) {
            return;
        }
        closed = true;
        inputListener.onClose();
        finish();
        // 0 means no enter animation; only the exit animation plays.
        overridePendingTransition(0, R.anim.activityclose_anim);
    }
}
