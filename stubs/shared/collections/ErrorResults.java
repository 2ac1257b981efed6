package shared.collections;

import java.util.List;

// Stand-in: Kotlin's CollectionsKt.getLastIndex under a renamed package; hands on to it.
public final class ErrorResults {
    private ErrorResults() {
    }

    public static <T> int lastIndex(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
