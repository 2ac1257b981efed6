package li.util.lang.text.check.core;

/** Checks on texts: a key "matches" when it names nothing (null or blank). */
public final class TextRules {
    private TextRules() {
    }

    public static boolean matches(String text) {
        return text == null || text.trim().isEmpty();
    }
}
