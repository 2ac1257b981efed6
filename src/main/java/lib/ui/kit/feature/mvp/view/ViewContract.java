package lib.ui.kit.feature.mvp.view;

import android.content.Context;

/** The view side of the home page's presenter. */
public interface ViewContract {
    Context getHostContext();

    void onPromptTimeCheck(long lastShown);

    void onLoadStarted();

    void onLoadFinished();

    void onLoadFailed();

    void onRefresh();

    void onEmpty();

    void onMessage(String message);
}
