package home.main.prompt;

import android.app.Activity;

import li.dwofo.idoelf.isajdi.dialogs.SplashAdDialog;

/** Shows the home screen's pending prompt: the splash-ad dialog, once it has been asked for. */
public final class PromptHelper {
    public static final PromptHelper instance = new PromptHelper();

    public void show(Activity activity) {
        if (!SplashAdDialog.controller.isPending() || activity.isFinishing()) {
            return;
        }
        SplashAdDialog.controller.setPending(false);
        new SplashAdDialog(activity).show();
    }
}
