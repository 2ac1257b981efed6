// Stand-in for the image-picker library's output path option (outside code).
package app.widget.core.ui.engine;

public final class PathOption {
    public final String path;
    public final boolean publicDirectory;

    public PathOption(String path, boolean publicDirectory) {
        this.path = path;
        this.publicDirectory = publicDirectory;
    }

    // Bit 2 of the mask means publicDirectory was left out.
    public PathOption(String path, boolean publicDirectory, int mask, Object marker) {
        this(path, (mask & 2) == 0 && publicDirectory);
    }
}
