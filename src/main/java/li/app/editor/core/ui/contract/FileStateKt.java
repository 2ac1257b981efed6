package li.app.editor.core.ui.contract;

/**
 * Default method bodies for {@link FileTransferView}.
 */
public final class FileStateKt {

  /**
   * Empty body: the flag is ignored and setStatus is never called.
   */
  public static void applyStatus(final FileTransferView status, final int flag) {
  }
}
