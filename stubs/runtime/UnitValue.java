// Stand-in: Kotlin's Unit under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
