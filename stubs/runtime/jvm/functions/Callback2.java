// Stand-in for Kotlin's Function1 under a renamed package (outside code); it is a kotlin Function1.
package runtime.jvm.functions;

public interface Callback2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    @Override
    R invoke(P1 p1);
}
