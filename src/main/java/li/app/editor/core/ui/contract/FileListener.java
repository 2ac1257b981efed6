package li.app.editor.core.ui.contract;

import li.app.editor.core.source.event.FileEvent;
import li.base.mvp.BaseView;

/**
 * Interface to standardize the callback for listeners.
 */
public interface FileListener extends BaseView {

  /**
   * Sole callback of this listener; every file event arrives through this one method.
   */
  void onEvent(FileEvent event);
}
