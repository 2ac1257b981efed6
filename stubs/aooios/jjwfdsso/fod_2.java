// Stand-in: Kotlin's CollectionsKt (listOf one element) under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.jjwfdsso;

import java.util.List;

public final class fod_2 {
    private fod_2() {
    }

    /** listOf(element). */
    public static <T> List<T> idjiwls(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
