/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.jvm.internal;

/** kotlin.jvm.internal.Ref.BooleanRef: a boolean captured by a lambda. */
public final class BoolRef {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
