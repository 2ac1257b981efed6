package app.core.main.ui.dialog;

/** The viewer ViewFactory picks for the known image types. */
public final class ImageViewer implements Viewer {
}
