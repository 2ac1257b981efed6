// Stand-in for Kotlin's Function0 under a renamed package (outside code); it is a kotlin Function0.
package aooios.ojdo.efooe;

public interface idoelf<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    R invoke();
}
