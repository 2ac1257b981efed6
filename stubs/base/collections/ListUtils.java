/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package base.collections;

import java.util.List;

/** kotlin.collections.CollectionsKt. */
public final class ListUtils {
    private ListUtils() {
    }

    /** filterNotNull. */
    public static <T> List<T> safeList(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.filterNotNull(items);
    }

    /** firstOrNull. */
    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
