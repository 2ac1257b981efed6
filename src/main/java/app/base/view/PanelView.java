package app.base.view;

/** The view side of an editor panel, which the panel's listeners extend. */
public interface PanelView {
}
