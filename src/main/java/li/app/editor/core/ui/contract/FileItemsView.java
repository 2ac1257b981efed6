/*
 * Declares a view that receives file references one per call and can be disposed.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.base.mvp.BaseView;

public interface FileItemsView extends BaseView {

  void addItem(FileRef item);

  @Override
  void dispose();

  void onShow();
}
