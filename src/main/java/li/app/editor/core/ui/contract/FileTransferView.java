/*
 * Declares a transfer view that shows range, status, speed and progress for a file and can be
 * cancelled, closed and disposed.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.base.mvp.BaseView;
import li.base.panel.BasePanel;

public interface FileTransferView extends BaseView {

  void cancelTransfer();

  void setRange(FileRef start, int end, int step);

  void setStatus(int status);

  void setSpeed(int speed);

  void updateProgress(int currentRead, float currentProgress, int read);

  void setFile(FileRef file, BasePanel panel);

  @Override
  void close();

  @Override
  void dispose();
}
