package shared;

// Stand-in: Kotlin's kotlin.Unit under a renamed package; INSTANCE is the real Unit.
public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
