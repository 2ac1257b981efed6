/*
 * Opens a URL in a full-screen WebView. startWebViewActivity packs the URL and a permissions flag
 * into the intent, and onCreate reads both back, picks the screen title from the flag, and loads
 * the URL.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows an offer's permission list or privacy page in a WebView. */
public final class WebViewUtilActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PERMISSIONS = "permissions";

    public static void startWebViewActivity(Activity activity, String url, boolean permissionList) {
        Intent intent = new Intent(activity, WebViewUtilActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PERMISSIONS, permissionList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so an intent without it gets the privacy title.
        setTitle(getIntent().getBooleanExtra(EXTRA_PERMISSIONS, false) ? R.string.ssp_app_permissions : R.string.ssp_app_privacy);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
