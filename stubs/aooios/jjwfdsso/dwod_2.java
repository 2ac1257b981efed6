// Stand-in: Kotlin's CollectionsKt (list access) under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.jjwfdsso;

import java.util.List;

public final class dwod_2 {
    private dwod_2() {
    }

    /** getOrNull. */
    public static <T> T ofddowo(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** firstOrNull. */
    public static <T> T lsefo(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** last. */
    public static <T> T iowodijs(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
