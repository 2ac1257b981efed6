/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package base.runtime.functions;

/** kotlin.jvm.functions.Function2. */
public interface Function2<A, B, R> extends kotlin.jvm.functions.Function2<A, B, R> {
}
