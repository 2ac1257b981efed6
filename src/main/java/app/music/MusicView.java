/*
 * Callbacks MusicPresenter makes on the main thread: list states, a piece's download start,
 * progress and end, and its selection.
 */
package app.music;

import java.util.List;

/** The music picker screen, as MusicPresenter drives it. */
public interface MusicView {
    void onItemsLoaded(List<? extends MusicItem> items);

    void onItemStartLoading(MusicItem item);

    /**
     * Progress is a whole percentage of the content length.
     */
    void onItemLoading(MusicItem item, int progress);

    void onItemFinished(MusicItem item);

    void onItemSelected(MusicItem item);

    void hideErrorState();

    void showErrorState();

    void showEmptyState();

    void showPermissionDialog();

    void showToast(String message);
}
