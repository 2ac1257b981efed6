/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.sequences;

import java.util.Iterator;

/** kotlin.sequences.Sequence. */
public final class LazySequence<T> implements kotlin.sequences.Sequence<T> {
    public final kotlin.sequences.Sequence<T> sequence;

    public LazySequence(kotlin.sequences.Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
