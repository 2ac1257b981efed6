package shared.collections;

import java.util.List;

// Stand-in: Kotlin's CollectionsKt.indexOf under a renamed package; hands on to it.
public final class IndexFinder {
    private IndexFinder() {
    }

    public static <T> int indexOfItem(List<? extends T> list, T element) {
        return kotlin.collections.CollectionsKt.indexOf(list, element);
    }
}
