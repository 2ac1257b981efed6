package app.text.format.common.id.util;

/** Formats a name for a tab: trimmed, "" for none. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
