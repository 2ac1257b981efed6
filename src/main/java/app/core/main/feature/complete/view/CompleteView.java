/*
 * Callbacks the completion presenter drives. A load wraps its work in showLoading and hideLoading.
 * On success it then calls onTemplatesLoaded and onFeedLoaded(true). On failure it calls only
 * onFeedLoaded(false).
 */
package app.core.main.feature.complete.view;

import java.util.List;

import app.core.main.feature.data.template.TemplateItem;

/** What the completion screen shows for its presenter. */
public interface CompleteView {
    void showErrorWithMessage(String msg);

    void onLoadStateChanged(Boolean isSuccess, String msg);

    void onFeedLoaded(Boolean isSuccess, String msg);

    void showToast();

    void hideToast();

    void showLoading();

    void hideLoading();

    void showErrorView();

    void finishWithAnimation();

    void finishWithSuccess();

    void finishWithResult();

    void finishWithStatus();

    void finishWithFlag(boolean flag);

    void finishWithMessage(String message);

    void refreshFeed();

    void onTemplatesLoaded(List<TemplateItem> items, boolean forceRefresh);
}
