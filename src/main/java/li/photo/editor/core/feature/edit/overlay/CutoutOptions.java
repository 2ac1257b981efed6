package li.photo.editor.core.feature.edit.overlay;

/** Options of a tile (watermark) layer: its size. */
public class CutoutOptions {
    public OverlaySize size = OverlaySize.SMALL;

    public OverlaySize getSize() {
        return size;
    }

    public void setSize(OverlaySize size) {
        this.size = size;
    }
}
