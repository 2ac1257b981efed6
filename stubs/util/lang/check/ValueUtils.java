package util.lang.check;

import kotlin.jvm.internal.Intrinsics;

// Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics under a renamed package; hands on to it.
public final class ValueUtils {
    private ValueUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
