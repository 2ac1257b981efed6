package fenvolor;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import li.protect.strings.runtime.StringDecoder;

/**
 * Shows a web page, such as the feedback form, under the title it is given.
 */
public class HostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        String title = getIntent().getStringExtra(StringDecoder.decode(""));
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra(StringDecoder.decode(""));
        if (url != null && !url.isEmpty()) {
            page.loadUrl(url);
        }
    }
}
