package app.core.main.base;

/** How the last page of a feed ended. */
public enum LoadState {
    LOADED,
    FAILED,
    UNKNOWN
}
