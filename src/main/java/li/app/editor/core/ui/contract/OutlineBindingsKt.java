package li.app.editor.core.ui.contract;

/**
 * Default method bodies for {@link FileOutlineView}.
 */
public final class OutlineBindingsKt {

  /**
   * Empty body: the outline is left as it is and collapse() is never called.
   */
  public static void collapseOutline(final FileOutlineView outline) {
  }

}
