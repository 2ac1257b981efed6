// Stand-in: Kotlin's IntIterator under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.jjwfdsso;

public abstract class ofedilssj_2 extends kotlin.collections.IntIterator {
}
