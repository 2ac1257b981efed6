// Stand-in for Kotlin's LazyKt under a renamed package (outside code); hands on to kotlin.LazyKt.
package aooios;

import kotlin.jvm.functions.Function0;

public final class isajdi_2 {
    private isajdi_2() {
    }

    /** lazy(initializer): synchronized lazy value. */
    public static <T> ief_2<T> idjiwls(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer::invoke);
        return new ief_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
