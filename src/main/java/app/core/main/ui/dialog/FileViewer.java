package app.core.main.ui.dialog;

/** The viewer ViewFactory picks for null or any other type. */
public final class FileViewer implements Viewer {
}
