package shared.text;

// Stand-in: Kotlin's StringsKt.contains$default under a renamed package; hands on to
// StringsKt.contains (bit 1 of the mask: ignoreCase takes its default, false).
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
