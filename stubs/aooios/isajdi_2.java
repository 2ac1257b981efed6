// Stand-in for Kotlin's LazyKt under a renamed package (outside code); hands on to kotlin.LazyKt.
package aooios;

import aooios.ojdo.efooe.idoelf;

public final class isajdi_2 {
    private isajdi_2() {
    }

    /** lazy(initializer): synchronized lazy value. */
    public static <T> ief_2<T> idjiwls(idoelf<? extends T> initializer) {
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
