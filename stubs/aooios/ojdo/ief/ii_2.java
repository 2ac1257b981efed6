// Stand-in for Kotlin's jvm.internal.Lambda under a renamed package (outside code); hands on to it.
package aooios.ojdo.ief;

public abstract class ii_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public ii_2(int arity) {
        super(arity);
    }
}
