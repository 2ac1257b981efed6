package shared.functions.callbacks;

// Stand-in: Kotlin's kotlin.jvm.functions.Function1 under a renamed package.
public interface Callback2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
