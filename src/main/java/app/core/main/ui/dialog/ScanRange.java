package app.core.main.ui.dialog;

/** The span a scan result covers: a start and an end value. */
public final class ScanRange {
    public final int start;
    public final int end;

    public ScanRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }
}
