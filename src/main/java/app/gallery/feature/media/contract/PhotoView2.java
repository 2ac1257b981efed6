/*
 * Declares a view that receives a photo list to display, shows messages, and opens a photo list at
 * a given index.
 */
package app.gallery.feature.media.contract;

import java.util.ArrayList;
import java.util.List;

import app.common.core.ui.mvp.MvpView;
import app.gallery.feature.media.model.Photo;

public interface PhotoView2 extends MvpView {
    void setPhotos(List<? extends Photo> list);

    void showMessage(String message);

    void showPhotos(ArrayList<Photo> photos, int position);
}
