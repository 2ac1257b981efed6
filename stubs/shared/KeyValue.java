package shared;

// Stand-in: Kotlin's kotlin.Pair under a renamed package (Pair is final, so this holds one).
public final class KeyValue<A, B> {
    public final kotlin.Pair<A, B> pair;

    public KeyValue(A first, B second) {
        this.pair = new kotlin.Pair<>(first, second);
    }

    public A getFirst() {
        return pair.getFirst();
    }

    public B getSecond() {
        return pair.getSecond();
    }
}
