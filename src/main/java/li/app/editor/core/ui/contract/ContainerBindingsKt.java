package li.app.editor.core.ui.contract;

/**
 * Default method bodies for {@link FileContainerView}.
 */
public final class ContainerBindingsKt {

  /**
   * Empty body: the container is left as it is and refreshFiles() is never called.
   */
  public static void refreshContainer(final FileContainerView container) {
  }

}
