package shared.functions.base;

// Stand-in: Kotlin's kotlin.jvm.internal.Lambda under a renamed package; hands on to it.
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
