// Stand-in: Kotlin's DefaultConstructorMarker under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.jvm.internal;

public final class Defaults {
    private Defaults() {
    }
}
