package li.app.editor.core.ui.contract;

import li.base.mvp.BasePresenter;
import li.base.panel.PanelData;

/**
 * Minimal sync listener for view-local file updates.
 */
public interface FileSyncListener extends BasePresenter {

  /**
   * Handle file synchronization updates.
   *
   * @param file updated file data
   */
  void onFileChanged(PanelData file);

}
