// Stand-in for Kotlin's MapsKt under a renamed package (outside code); hands on to kotlin.collections.MapsKt.
package aooios.jjwfdsso;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class fdjd_2 {
    private fdjd_2() {
    }

    /** mapOf(pairs): a read-only map keeping the pairs' order. */
    @SafeVarargs
    public static <K, V> Map<K, V> eo(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
