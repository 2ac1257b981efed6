/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.text;

/** kotlin.text.StringsKt (only named as the owner of a method reference). */
public final class StringExtensions {
    private StringExtensions() {
    }
}
