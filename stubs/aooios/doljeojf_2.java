// Stand-in for Kotlin's Pair under a renamed package (outside code).
package aooios;

import java.util.Objects;

public final class doljeojf_2<A, B> implements java.io.Serializable {
    public final A first;
    public final B second;

    public doljeojf_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /** component1 / getFirst. */
    public final A ief() {
        return first;
    }

    /** component2 / getSecond. */
    public final B ofjesosaj() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof doljeojf_2 && Objects.equals(first, ((doljeojf_2<?, ?>) o).first)
                && Objects.equals(second, ((doljeojf_2<?, ?>) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
