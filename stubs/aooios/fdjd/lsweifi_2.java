// Stand-in: Kotlin's StringsKt (Strings part) under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.fdjd;

public final class lsweifi_2 {
    private lsweifi_2() {
    }

    /** contains$default. */
    public static boolean efiwdid(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }

    /** trim. */
    public static CharSequence iaeidodf(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
