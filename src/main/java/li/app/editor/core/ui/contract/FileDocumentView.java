/*
 * Declares a document view that opens a file reference together with its text, tracks a position
 * and path, and accepts render options.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.app.editor.core.ui.model.render.RenderOptions;
import li.base.mvp.BaseView;

public interface FileDocumentView extends BaseView {

  void openFile(final FileRef file, final String text);

  void setPosition(final int position);

  void setRenderOptions(final RenderOptions options);

  void reload();

  void onShow();

  void invalidate();

  int getPosition();

  String getPath();
}
