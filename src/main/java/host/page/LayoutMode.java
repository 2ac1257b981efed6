package host.page;

/** How a page lays itself out: the default look or the alternative theme's. */
public enum LayoutMode {
    DEFAULT,
    ALT
}
