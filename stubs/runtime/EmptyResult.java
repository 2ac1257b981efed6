// Stand-in: Kotlin's Unit under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
