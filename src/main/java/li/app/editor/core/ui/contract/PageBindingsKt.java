/*
 * Holds static helpers that each take a page view; all three bodies are empty, so calling them
 * changes nothing.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.base.panel.BasePanel;

/**
 * Default method bodies for {@link FilePageView}.
 */
public final class PageBindingsKt {

  public static void applyFile(final FilePageView page, final FileRef file, final BasePanel panel) {
  }

  /**
   * Parameter types are int, float, int, while FilePageView.zoomTo takes page, zoom and mode in
   * that order.
   */
  public static void applyZoom(final FilePageView page, final int newZoom,
                               final float newX, final int newY) {
  }

  public static void applyPage(final FilePageView page, final int index) {
  }
}
