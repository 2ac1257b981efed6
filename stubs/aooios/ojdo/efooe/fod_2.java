// Stand-in for Kotlin's Function1 under a renamed package (outside code); it is a kotlin Function1 (and the same type's other stand-in, Callback2).
package aooios.ojdo.efooe;

public interface fod_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    @Override
    R invoke(P1 p1);
}
