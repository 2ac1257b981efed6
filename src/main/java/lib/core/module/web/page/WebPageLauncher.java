package lib.core.module.web.page;

import android.content.Context;

import fenvolor.acp;

/** Opens a web address in the app's web page. */
public final class WebPageLauncher {
    public static final WebPageLauncher INSTANCE = new WebPageLauncher();

    public void open(Context context, String title, String url) {
        acp.Companion.start(context, url);
    }
}
