/*
 * Loads the page named by the "url" extra in a WebView, under a bar with a back button that
 * finishes the activity. A progress bar follows loading and hides once it reaches 100.
 */
package rentebex.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import sxk.game.sdk.R;

/**
 * A full-screen page for the intent's "url". The "color" extra, when given, colours the bar.
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rentebex_web_view);
        Intent intent = getIntent();

        View back = findViewById(R.id.v_a_e_backImgBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default 0 is never used, because the extra is known to be there.
        if (intent.hasExtra("color")) {
            // The bar is the row that holds the back button.
            ((View) back.getParent()).setBackgroundColor(intent.getIntExtra("color", 0));
        }

        final ProgressBar progressBar = findViewById(R.id.v_a_e_progressBar);
        WebView web = findViewById(R.id.v_a_e_web);
        // A plain WebViewClient keeps the links the page follows inside this WebView.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Shown while loading, for example at 40, and gone at 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        web.loadUrl(intent.getStringExtra("url"));
    }
}
