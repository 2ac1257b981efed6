package app.core.main.ui.dialog;

/** One entry a face scan looks up. */
public final class ScanInfo {
}
