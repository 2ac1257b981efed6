// Stand-in for Kotlin's Unit under a renamed package (outside code): the one value of "no result".
package runtime;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
