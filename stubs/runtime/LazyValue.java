/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime;

/** kotlin.Lazy. */
public interface LazyValue<T> extends kotlin.Lazy<T> {
}
