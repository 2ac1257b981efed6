/*
 * An immutable start and end pair; the constructor doesn't check their order, so end may be below
 * start.
 */
package app.core.main.ui.dialog;

/** The span a scan result covers. */
public final class ScanRange {
    public final int start;
    public final int end;

    public ScanRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
