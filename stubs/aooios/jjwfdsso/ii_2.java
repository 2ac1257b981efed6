// Stand-in: Kotlin's CollectionsKt (list builders) under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.jjwfdsso;

import java.util.ArrayList;
import java.util.List;

public final class ii_2 {
    private ii_2() {
    }

    /** lastIndex. */
    public static <T> int doljeojf(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> fileol(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** arrayListOf(vararg). */
    @SafeVarargs
    public static <T> ArrayList<T> efooe(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** emptyList. */
    public static <T> List<T> dlioefafw() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
