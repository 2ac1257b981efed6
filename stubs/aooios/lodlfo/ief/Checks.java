// Stand-in for Kotlin's Intrinsics under a renamed name (Kotlin stdlib, obfuscated); hands on to it.
package aooios.lodlfo.ief;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {

    private Checks() {
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNull(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
