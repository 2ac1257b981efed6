/*
 * Activity whose whole content is a WebView that loads the address passed under EXTRA_URL.
 * Companion.start builds that intent and starts it from any context.
 */
package fenvolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** The in-app web page: shows the page at the address it is started with. */
public final class acp extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty address leaves the page blank.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    public static final class Companion {
        public void start(Context context, String url) {
            Intent intent = new Intent(context, acp.class);
            intent.putExtra(EXTRA_URL, url);
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an activity, such as the application, because there is no task to join.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
