package li.app.editor.core.ui.contract;

/**
 * Default method bodies for {@link FileHostView}.
 */
public final class HostBindingsKt {

  /**
   * Empty body: calling this leaves the host unchanged and never calls host.detach().
   */
  public static void detachHost(final FileHostView host) {
  }
}
