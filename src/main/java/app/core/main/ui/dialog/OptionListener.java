package app.core.main.ui.dialog;

/** A listener an image dialog's builder registers with ImageManager; no member of it is called. */
public interface OptionListener {
}
