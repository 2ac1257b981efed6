package lib.ui.kit.feature.rating;

/** A text of the rating page and whether it is bold. */
public final class TextConfig {
    public final String text;
    public final boolean bold;

    public TextConfig(String text, boolean bold) {
        this.text = text;
        this.bold = bold;
    }

    // Bit 2 of the mask means bold was left out.
    public TextConfig(String text, boolean bold, int mask, Object marker) {
        this(text, (mask & 2) == 0 && bold);
    }
}
