/*
 * Declares a view that holds a list of transformable items, adds, removes, selects, clears and
 * refreshes them, and exposes the render host and file source behind it.
 */
package li.app.editor.core.ui.contract;

import java.util.List;
import app.editor.image.core.layer.item.TransformableItem;
import li.app.editor.core.source.FileSource;
import li.app.editor.core.ui.render.RenderHost;
import li.base.mvp.BaseView;

public interface FileContainerView extends BaseView {

  void addFile(TransformableItem file);

  void removeFile(TransformableItem file);

  List<TransformableItem> getFiles();

  void clearFiles();

  void refreshFiles();

  void invalidateLayout();

  void expandAll();

  void collapseAll();

  /**
   * Redeclared here without a body, so every implementation of this interface must supply dispose
   * itself.
   */
  @Override
  void dispose();

  RenderHost getRenderTarget();

  FileSource getFileSource();

  void selectFileItem(TransformableItem item);

  void onShow();
}
