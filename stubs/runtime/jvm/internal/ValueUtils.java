// Stand-in for Kotlin's jvm.internal.Intrinsics under a renamed package (outside code); hands on to it.
package runtime.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
