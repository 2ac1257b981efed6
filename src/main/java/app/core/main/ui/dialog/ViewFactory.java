/*
 * Picks a Viewer for a type string. It returns a new ImageViewer for any of seven recognised
 * strings and a new FileViewer otherwise. Nothing is cached, so each call creates a fresh
 * instance.
 */
package app.core.main.ui.dialog;

import li.protect.strings.runtime.StringDecoder;

public final class ViewFactory {

    static {
        // Runs once when the class is initialised, and the decoded value is discarded.
        StringDecoder.decode("");
    }

    // Known types get an ImageViewer; null or any other type gets a FileViewer.
    public static final Viewer create(String type) {
        // The hash code picks a case and equals then confirms the match. A different string that
        // shares one of these hashes breaks out and falls through to FileViewer. Null maps to 0,
        // which matches no case.
        switch (type != null ? type.hashCode() : 0) {
            case -2073084800:
                if (type.equals(StringDecoder.decode(""))) {
                    return new ImageViewer();
                }
                break;
            case -1061434078:
                if (type.equals(StringDecoder.decode(""))) {
                    return new ImageViewer();
                }
                break;
            case -991937339:
                if (type.equals(StringDecoder.decode(""))) {
                    return new ImageViewer();
                }
                break;
            case 202421438:
                if (type.equals(StringDecoder.decode(""))) {
                    return new ImageViewer();
                }
                break;
            case 203070878:
                if (type.equals(StringDecoder.decode(""))) {
                    return new ImageViewer();
                }
                break;
            case 507717627:
                if (type.equals(StringDecoder.decode(""))) {
                    return new ImageViewer();
                }
                break;
            case 1657884956:
                if (type.equals(StringDecoder.decode(""))) {
                    return new ImageViewer();
                }
                break;
            default:
                break;
        }
        return new FileViewer();
    }
}
