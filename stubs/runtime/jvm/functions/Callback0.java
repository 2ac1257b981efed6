// Stand-in: Kotlin's Function0 under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.jvm.functions;

public interface Callback0<R> extends kotlin.jvm.functions.Function0<R> {
}
