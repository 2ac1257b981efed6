// Stand-in: Kotlin's Lambda under a renamed package (outside code). Kept apart from kotlin's own
// Lambda so that a subclass may implement a renamed function type raw or typed.
package runtime.core.internal;

public abstract class LambdaBase<R> implements java.io.Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
