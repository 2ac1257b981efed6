package app.base.core.common.page.transition;

import android.app.Activity;

// Page exit transitions: with animate, the page fades out.
public final class PageTransition {
    private PageTransition() {
    }

    public static void finish(Activity activity, boolean animate) {
        activity.finish();
        if (animate) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
