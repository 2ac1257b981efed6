package app.core.main.ui.dialog;

/** The image path an image dialog loads: a given path stands for itself, none for "". */
public final class PathHelper {
    private PathHelper() {
    }

    public static String resolve(String path) {
        return path == null ? "" : path;
    }
}
