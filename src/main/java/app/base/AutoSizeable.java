package app.base;

/** A page that adapts its sizes to the screen width. */
public interface AutoSizeable {
    boolean isAutoSizeEnabled();
}
