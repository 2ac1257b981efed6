package fenvolor;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.main.result.ResultFragment;
import li.protect.strings.runtime.StringDecoder;

/**
 * Shows a web page, such as the feedback form, under the title it is given; hosts the result
 * page's fragment too (its back press goes to the page first) and shows a progress wheel on request.
 */
public class HostActivity extends AppCompatActivity {
    public ProgressBar progress;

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

    public void setProgressVisible(boolean visible) {
        if (progress == null) {
            progress = new ProgressBar(this);
            addContentView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ResultFragment && ((ResultFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
