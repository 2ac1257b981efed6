// Stand-in: Kotlin's Unit under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
