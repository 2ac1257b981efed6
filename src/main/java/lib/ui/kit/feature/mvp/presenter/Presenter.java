package lib.ui.kit.feature.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import lib.ui.kit.feature.mvp.view.ViewContract;

/**
 * The home page's presenter: on each resume it hands the view the time the home prompt was last
 * shown (0 when never), and records now as the last time when it was never shown.
 */
public final class Presenter {
    private static final String PREFS = "home_prompt";
    private static final String KEY_LAST = "last_shown";

    private ViewContract view;

    public void attachView(ViewContract view) {
        this.view = view;
    }

    public void resume() {
        if (view == null || view.getHostContext() == null) {
            return;
        }
        Context context = view.getHostContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long last = prefs.getLong(KEY_LAST, 0L);
        if (last == 0L) {
            prefs.edit().putLong(KEY_LAST, System.currentTimeMillis()).apply();
            view.onPromptTimeCheck(0L);
            return;
        }
        view.onPromptTimeCheck(last);
    }
}
