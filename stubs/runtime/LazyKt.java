/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime;

import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt. */
public final class LazyKt {
    private LazyKt() {
    }

    /** kotlin.LazyKt.lazy(initializer). */
    public static <T> LazyValue<T> code(Function0<? extends T> initializer) {
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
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
}
