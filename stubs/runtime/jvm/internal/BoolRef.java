// Stand-in: Kotlin's Ref.BooleanRef under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime.jvm.internal;

public final class BoolRef {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
