/*
 * Fills the screen with a WebView and walks every extra of the launching intent: a string extra
 * that starts with "http" is loaded as the page, any other string becomes the title, and extras
 * that are not strings are skipped.
 */
package fenvolor;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** A detail page: shows the web page of its first extra, titled by its second. */
public final class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When several strings match, the last one in the bundle's key order decides the page
            // or the title.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && ((String) value).startsWith("http")) {
                    webView.loadUrl((String) value);
                } else if (value instanceof String) {
                    setTitle((String) value);
                }
            }
        }
    }
}
