// Stand-in for part of Kotlin's StringsKt under a renamed name (Kotlin stdlib, obfuscated); hands on to it.
package aooios.lfefa;

import kotlin.text.StringsKt;

public final class id_2 {

    private id_2() {
    }

    // isNullOrBlank
    public static boolean dwofo(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
