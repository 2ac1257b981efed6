package app.core.main.feature.navigation.router;

import android.app.Activity;
import android.content.Intent;

import fenvolor.HostActivity;
import fenvolor.MainActivity;
import li.protect.strings.runtime.StringDecoder;

/** Opens the app's pages: the home page, and web result pages (shown in HostActivity). */
public final class Router {
    private Router() {
    }

    public static void openMain(Activity activity, boolean newTask) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /** HostActivity reads its title and address under the same hidden key, as FeedbackDialogFragment puts them. */
    public static void openResultPage(Activity activity, String url, String title, String source) {
        Intent intent = new Intent(activity, HostActivity.class);
        intent.putExtra(StringDecoder.decode(""), title);
        intent.putExtra(StringDecoder.decode(""), url);
        activity.startActivity(intent);
    }
}
