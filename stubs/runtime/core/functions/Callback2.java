// Stand-in: Kotlin's Function1 under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.core.functions;

public interface Callback2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
