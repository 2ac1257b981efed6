/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package base.runtime.functions;

/** kotlin.jvm.functions.Function0. */
public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
