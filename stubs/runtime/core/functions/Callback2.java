/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.core.functions;

/** kotlin.jvm.functions.Function1. */
public interface Callback2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
