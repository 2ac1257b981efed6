package app.core.main.ui.dialog;

/** Extra data a scan result carries. */
public final class Metadata {
}
