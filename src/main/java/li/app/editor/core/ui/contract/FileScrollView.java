package li.app.editor.core.ui.contract;

import li.app.editor.core.ui.list.RowAlignment;
import li.base.mvp.BaseView;

/**
 * Scroll view primitives for list-like rendering.
 */
public interface FileScrollView extends BaseView {

  void scrollToRow(int index, RowAlignment alignment, int duration);

  /**
   * Relative scroll by delta, unlike scrollToRow, which targets a row by index.
   */
  void scrollBy(int delta);
}
