package app.common;

/** The kind of page a fragment is. */
public enum PageType {
    MAIN
}
