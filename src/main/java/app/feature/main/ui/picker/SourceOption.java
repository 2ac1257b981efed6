package app.feature.main.ui.picker;

/** Where the picker takes its media from. */
public class SourceOption {
    public final String source;
    public final boolean fixed;

    public SourceOption(String source, boolean fixed) {
        this.source = source;
        this.fixed = fixed;
    }
}
