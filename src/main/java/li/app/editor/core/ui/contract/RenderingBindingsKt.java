package li.app.editor.core.ui.contract;

/**
 * Default method bodies for {@link RenderTarget}.
 */
public final class RenderingBindingsKt {

  /**
   * Empty body: no renderer is started, whatever the target's state.
   */
  public static void startRendererIfIdle(final RenderTarget target) {
  }

  public static void clearRenderer(final RenderTarget target) {
  }
}
