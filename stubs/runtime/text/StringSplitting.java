// Stand-in: Kotlin's StringsKt (split) under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.text;

import java.util.List;

public final class StringSplitting {
    private StringSplitting() {
    }

    /** split$default. */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) != 0 ? false : ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
