package app.photo.editor.core.display.metrics;

/** Screen figures the editor sizes its bitmaps by: the largest side a decoded bitmap gets. */
public final class ScreenInfo {
    public static int bitmapSize = 1080;
}
