/*
 * Declares a dialog-style view that shows a text message, shows a photo list from a start index,
 * and closes itself.
 */
package app.gallery.feature.media.contract;

import java.util.ArrayList;

import app.gallery.feature.media.base.BaseView;
import app.gallery.feature.media.model.Photo;

public interface MessageDialog extends BaseView {

    void showMessage(String message);

    void showPhotos(ArrayList<Photo> photos, int position);

    void dismiss();
}
