// Stand-in: Kotlin's CollectionsKt under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.collections;

import java.util.List;

import runtime.sequences.LazySequence;

public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    /** asSequence. */
    public static <T> LazySequence<T> asSequence(Iterable<? extends T> items) {
        kotlin.sequences.Sequence<T> sequence = kotlin.collections.CollectionsKt.asSequence(items);
        return sequence::iterator;
    }

    /** firstOrNull. */
    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
