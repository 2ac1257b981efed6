// Stand-in: Kotlin's ArraysKt under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.jjwfdsso;

import java.util.List;

public final class dlioefafw_2 {
    private dlioefafw_2() {
    }

    /** toMutableList(IntArray): a new ArrayList. */
    public static List<Integer> ojdo(int[] values) {
        return kotlin.collections.ArraysKt.toMutableList(values);
    }

    /** toMutableList(Array): a new ArrayList. */
    public static <T> List<T> dwidooi(T[] values) {
        return kotlin.collections.ArraysKt.toMutableList(values);
    }
}
