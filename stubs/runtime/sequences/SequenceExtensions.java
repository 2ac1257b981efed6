/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.sequences;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences.SequencesKt. */
public final class SequenceExtensions {
    private SequenceExtensions() {
    }

    public static <T> LazySequence<T> filterNotNull(LazySequence<? extends T> sequence) {
        return new LazySequence<T>(SequencesKt.filterNotNull((kotlin.sequences.Sequence<T>) sequence));
    }

    public static <T, R> LazySequence<R> map(LazySequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return new LazySequence<R>(SequencesKt.map(sequence, transform));
    }

    public static <T> LazySequence<T> filterNot(LazySequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return new LazySequence<T>(SequencesKt.filterNot((kotlin.sequences.Sequence<T>) sequence, predicate));
    }

    public static <T> List<T> toList(LazySequence<? extends T> sequence) {
        return SequencesKt.toList((kotlin.sequences.Sequence<T>) sequence);
    }
}
