// Stand-in for Kotlin's jvm.internal.Intrinsics under a renamed package (outside code); hands on to it.
package aooios.ojdo.ief;

import kotlin.jvm.internal.Intrinsics;

public final class fod_2 {
    private fod_2() {
    }

    /** checkNotNullParameter. */
    public static void dlioefafw(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue. */
    public static void ofjesosaj(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void ffiidl(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** checkNotNull. */
    public static void ief(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual. */
    public static boolean idjiwls(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** areEqual(Float, float). */
    public static boolean idoelf(Float first, float second) {
        return Intrinsics.areEqual(first, second);
    }
}
