// Stand-in: Kotlin's StringsKt (isBlank) under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
