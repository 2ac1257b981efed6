package li.app.editor.core.ui.contract;

/**
 * Default method bodies for {@link FileMenuView}.
 */
public final class MenuBindingsKt {

  /**
   * Empty body: the menu is left as it is and menu.hideMenu() is never called.
   */
  public static void hideMenu(final FileMenuView menu) {
  }
}
