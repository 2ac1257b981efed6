package li.photo.editor.core.feature.edit.overlay;

/** How much of the picture's width a tile (watermark) layer may take. */
public enum OverlaySize {
    SMALL, MEDIUM, LARGE
}
