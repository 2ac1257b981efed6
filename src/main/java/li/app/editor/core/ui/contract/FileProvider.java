package li.app.editor.core.ui.contract;

import li.base.mvp.BasePresenter;
import li.base.panel.PanelData;

/**
 * View-local provider for file data.
 */
public interface FileProvider extends BasePresenter {


  /**
   * Set provider data for this target.
   *
   * @param data data to bind
   */
  void setData(PanelData data);
}
