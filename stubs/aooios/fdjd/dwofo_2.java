// Stand-in: Kotlin's StringsKt (StringsJVM part) under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.fdjd;

public final class dwofo_2 {
    private dwofo_2() {
    }

    /** isBlank. */
    public static boolean dwofo(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** startsWith$default. */
    public static boolean ojdo(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }

    /** replace$default. */
    public static String ffiidl(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }
}
