package shared.collections;

import java.util.Map;
import java.util.SortedMap;

// Stand-in: Kotlin's MapsKt.toSortedMap under a renamed package; hands on to it.
public final class SortedMaps {
    private SortedMaps() {
    }

    public static <K extends Comparable<? super K>, V> SortedMap<K, V> sorted(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toSortedMap(map);
    }
}
