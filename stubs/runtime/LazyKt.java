// Stand-in: Kotlin's LazyKt under a renamed package (outside code); hands on to kotlin-stdlib.
package runtime;

import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    /** lazy(initializer): synchronized, runs the initializer once. */
    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new LazyValue<T>() {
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

    /** lazy under its other name. */
    public static <T> LazyValue<T> code(Function0<? extends T> initializer) {
        return lazy(initializer);
    }
}
