package app.menu.panel;

/** The panel a menu entry opens. */
public interface ItemPanel {
    void close();
}
