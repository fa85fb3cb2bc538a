/*
 * Opens a full-screen dialog on ZSDK's activity that shows a title above a WebView loading the
 * url, and closes when the close view is tapped. Each call builds a new dialog; nothing is kept
 * between calls.
 */
package rentebex.dialog;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import rentebex.ZSDK;
import sxk.game.sdk.R;

/**
 * A full-screen dialog on ZSDK's activity showing a web page under a title.
 */
public class WebViewAlert {
    public static void show(String url, String title) {
        // The fullscreen theme without a title bar lets the layout fill the whole screen.
        final Dialog dialog = new Dialog(ZSDK.getInstance().activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.v2_webview);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        WebView webView = dialog.findViewById(R.id.webview);
        // Links open inside the dialog instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
