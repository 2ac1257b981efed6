/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.collections;

import java.util.List;

import runtime.sequences.LazySequence;

/** kotlin.collections.CollectionsKt. */
public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    public static <T> LazySequence<T> asSequence(Iterable<? extends T> items) {
        return new LazySequence<T>(kotlin.collections.CollectionsKt.asSequence((Iterable<T>) items));
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
