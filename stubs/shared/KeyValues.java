package shared;

// Stand-in: Kotlin's TuplesKt.to under a renamed package.
public final class KeyValues {
    private KeyValues() {
    }

    public static <A, B> KeyValue<A, B> of(A first, B second) {
        return new KeyValue<>(first, second);
    }
}
