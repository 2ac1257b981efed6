// Stand-in for Kotlin's Intrinsics.areEqual under a renamed package (outside code); hands on to it.
package shared.lang.util;

import kotlin.jvm.internal.Intrinsics;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
