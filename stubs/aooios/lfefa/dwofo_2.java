// Stand-in for part of Kotlin's StringsKt under a renamed name (Kotlin stdlib, obfuscated): the
// $default forms of split and startsWith; hands on to the real ones.
package aooios.lfefa;

import java.util.List;

import kotlin.text.StringsKt;

public final class dwofo_2 {

    private dwofo_2() {
    }

    // split$default: bit 2 defaults ignoreCase to false, bit 4 defaults limit to 0
    public static List<String> lediildij(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    // startsWith$default: bit 2 defaults ignoreCase to false
    public static boolean efiwdid(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
