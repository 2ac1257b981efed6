// Stand-in: Kotlin's Ref.ObjectRef under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.ojdo.ief;

public final class lodlfo_2<T> {
    /** element. */
    public T ief;

    @Override
    public String toString() {
        return String.valueOf(ief);
    }
}
