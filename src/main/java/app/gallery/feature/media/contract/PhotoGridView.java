/*
 * Declares what a photo grid screen offers its presenter: photos shown from a given index,
 * messages, one photo shown at a position, refresh, and access to the host Activity.
 */
package app.gallery.feature.media.contract;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.gallery.feature.media.base.BaseView;
import app.gallery.feature.media.model.Photo;

public interface PhotoGridView extends BaseView {

    void showPhotos(ArrayList<Photo> photos, int position);

    void showMessage(String message);

    /**
     * The list holds plain Objects so that ad entries can sit among the photo entries.
     */
    void insertAds(List<Object> list);

    void refresh();

    void showPhotoAt(Photo photo, int position);

    public Activity getActivity();
}
