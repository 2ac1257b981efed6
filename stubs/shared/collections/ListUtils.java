package shared.collections;

import java.util.List;

// Stand-in: Kotlin's CollectionsKt.emptyList under a renamed package; hands on to it.
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
