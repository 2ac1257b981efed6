package host.page;

/** A page that tells its host how it lays itself out. */
public interface PageHost {
    LayoutMode getLayoutMode();
}
