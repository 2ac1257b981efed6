package li.core.app.common.ui.host;

/** The screen that holds a panel: it closes the panel, or folds it down. */
public interface PanelHost {
    void close();

    void collapse();
}
