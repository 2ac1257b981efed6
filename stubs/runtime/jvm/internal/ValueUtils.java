// Stand-in for Kotlin's jvm.internal.Intrinsics under a renamed package (outside code); hands on to it.
package runtime.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull. */
    public static void verify(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
