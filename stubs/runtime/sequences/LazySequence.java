// Stand-in: Kotlin's Sequence under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.sequences;

public interface LazySequence<T> extends kotlin.sequences.Sequence<T> {
}
