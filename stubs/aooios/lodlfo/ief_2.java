// Stand-in: Kotlin's Continuation under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.lodlfo;

public interface ief_2<T> extends kotlin.coroutines.Continuation<T> {
}
