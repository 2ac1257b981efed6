// Stand-in: Kotlin's Lazy under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
