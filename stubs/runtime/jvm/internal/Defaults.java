/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.jvm.internal;

/** Marker of the synthetic default-argument constructors (kotlin.jvm.internal.DefaultConstructorMarker). */
public final class Defaults {
    private Defaults() {
    }
}
