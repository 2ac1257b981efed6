/*
 * Declares the calls a presenter makes on a media list screen: it can replace, add or remove
 * items, scroll to the top, and switch between loading, content, empty and error states.
 */
package app.gallery.feature.media.contract;

import java.util.List;

import app.common.core.ui.mvp.MvpView;
import app.gallery.feature.media.model.MediaItem;

public interface MediaListView extends MvpView {
    void addItem(MediaItem item);

    void clearItems();

    void hideLoading();

    void refresh();

    void removeItem(MediaItem data);

    void scrollToTop();

    void setItems(List<? extends MediaItem> list);

    void showContent();

    void showEmptyState();

    void showError();

    void showLoading();
}
