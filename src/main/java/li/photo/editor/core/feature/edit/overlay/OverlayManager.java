package li.photo.editor.core.feature.edit.overlay;

/** Whether tile layers are drawn by the GL overlay (true) or rasterized into the picture (false). */
public final class OverlayManager {
    public static final OverlayManager INSTANCE = new OverlayManager();
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
