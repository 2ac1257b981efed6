// Stand-in: Kotlin's Function0 under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.support.functions;

public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
