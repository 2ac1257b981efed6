package app.base.view;

/** A listener of an editor panel, which the panel's listeners extend. */
public interface PanelListener {
}
