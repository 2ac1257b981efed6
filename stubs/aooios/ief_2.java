// Stand-in for Kotlin's Lazy under a renamed package (outside code); hands on to kotlin.Lazy.
package aooios;

public interface ief_2<T> extends kotlin.Lazy<T> {
}
