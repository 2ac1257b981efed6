// Stand-in: Kotlin's SequencesKt under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.sequences;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceExtensions {
    private SequenceExtensions() {
    }

    private static <T> LazySequence<T> wrap(Sequence<T> sequence) {
        return sequence::iterator;
    }

    public static <T> LazySequence<T> filterNotNull(Sequence<? extends T> sequence) {
        return wrap(SequencesKt.filterNotNull(sequence));
    }

    public static <T, R> LazySequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return wrap(SequencesKt.map(sequence, transform));
    }

    public static <T> LazySequence<T> filterNot(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return wrap(SequencesKt.filterNot(sequence, predicate));
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
