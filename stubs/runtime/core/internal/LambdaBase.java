/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.core.internal;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
