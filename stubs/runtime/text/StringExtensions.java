// Stand-in: Kotlin's StringsKt (the owner named by a function reference) under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.text;

public final class StringExtensions {
    private StringExtensions() {
    }
}
