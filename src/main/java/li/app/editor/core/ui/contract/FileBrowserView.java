/*
 * Declares a browser view that exposes its selected item, takes cutout options as its items and
 * can refresh or reload.
 */
package li.app.editor.core.ui.contract;

import app.editor.image.core.layer.item.TransformableItem;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import li.base.mvp.BaseView;

public interface FileBrowserView extends BaseView {

  TransformableItem getSelectedItem();

  void setItems(CutoutOptions items);

  void refresh();

  void onShow();

  /** Loads the list again. */
  default void reload() {
    // Reload has no logic of its own, so it does whatever the implementation's refresh does.
    refresh();
  }
}
