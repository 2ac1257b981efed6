/*
 * Declares an outline view rooted at one file reference that reports whether it is expanded and
 * can collapse.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.base.mvp.BaseView;

public interface FileOutlineView extends BaseView {

  void setOutline(FileRef root);

  FileRef getRootItem();

  @Override
  void dispose();

  boolean isExpanded();

  void collapse();

  void onShow();
}
