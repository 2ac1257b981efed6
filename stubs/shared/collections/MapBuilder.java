/*
 * Builds maps through Kotlin's mutableMapOf, so empty input still gives a mutable map, unlike
 * mapOf.
 */
package shared.collections;

import java.util.Map;

import shared.KeyValue;

// Stand-in: Kotlin's MapsKt.mapOf / mutableMapOf under a renamed package; hands on to it.
public final class MapBuilder {
    private MapBuilder() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> of(KeyValue<K, V>... pairs) {
        return fromArray(pairs);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> fromArray(KeyValue<K, V>[] pairs) {
        kotlin.Pair<K, V>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].pair;
        }
        return kotlin.collections.MapsKt.mutableMapOf(real);
    }
}
