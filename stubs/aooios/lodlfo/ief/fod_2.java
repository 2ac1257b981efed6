// Stand-in for Kotlin's Intrinsics under a renamed name (Kotlin stdlib, obfuscated); hands on to it.
package aooios.lodlfo.ief;

import kotlin.jvm.internal.Intrinsics;

public final class fod_2 {

    private fod_2() {
    }

    // checkNotNullExpressionValue
    public static void efooe(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // checkNotNullParameter
    public static void dlioefafw(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // throwUninitializedPropertyAccessException
    public static void dwod(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // areEqual
    public static boolean idjiwls(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
