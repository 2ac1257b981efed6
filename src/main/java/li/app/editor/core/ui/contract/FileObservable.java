package li.app.editor.core.ui.contract;

import li.base.info.ItemInfo;
import li.base.mvp.BasePresenter;

/**
 * Expose an observer hook for file state changes.
 */
public interface FileObservable extends BasePresenter {

  /**
   * Add a listener to observe file state changes.
   *
   * @param observer listener to register
   */
  void addObserver(ItemInfo observer);

  /**
   * Remove a previously registered observer.
   *
   * @param observer listener to remove
   */
  void removeObserver(ItemInfo observer);
}
