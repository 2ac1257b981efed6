// Stand-in: Kotlin's RangesKt under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.lfefa;

import aooios.jjwfdsso.ofedilssj_2;

public final class ofjesosaj_2 {
    private ofjesosaj_2() {
    }

    /** until: the ints from start up to end, end left out. */
    public static Iterable<Integer> li(int start, int end) {
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(start, end);
        return () -> {
            kotlin.collections.IntIterator it = range.iterator();
            return new ofedilssj_2() {
                @Override
                public boolean hasNext() {
                    return it.hasNext();
                }

                @Override
                public int nextInt() {
                    return it.nextInt();
                }
            };
        };
    }
}
