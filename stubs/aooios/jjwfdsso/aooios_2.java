// Stand-in: Kotlin's CollectionsKt (reversed) under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.jjwfdsso;

import java.util.List;

public final class aooios_2 {
    private aooios_2() {
    }

    /** reversed: a new list in the opposite order. */
    public static <T> List<T> fojfsso(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.reversed(items);
    }
}
