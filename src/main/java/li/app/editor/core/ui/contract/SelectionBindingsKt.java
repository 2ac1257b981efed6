/*
 * Holds static fallbacks for a selection view: both void helpers do nothing, canSelect allows
 * everything and getSelectionState yields null.
 */
package li.app.editor.core.ui.contract;

import app.photo.editor.base.filter.FilterData;
import li.base.panel.BasePanel;
import core.adjust.image.filter.model.data.FileSelectionRule;

/**
 * Default method bodies for {@link FileSelectView}.
 */
public final class SelectionBindingsKt {

  public static void selectFile(final FileSelectView select, final int index, final String path,
                                final BasePanel panel) {
  }

  public static void clearSelection(final FileSelectView select) {
  }

  public static boolean canSelect(final FileSelectView select, final FileSelectionRule rule) {
    // Allows every rule, null included, since no argument is read.
    return true;
  }

  public static FilterData getSelectionState(final FileSelectView select) {
    // Callers must handle a null filter state.
    return null;
  }
}
