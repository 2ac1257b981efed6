// Stand-in: Kotlin's FunctionReferenceImpl under a renamed package (outside code): a function
// reference's arity, owner, name and signature.
package runtime.core.internal;

public abstract class MethodReferenceBase implements java.io.Serializable {
    private final int arity;
    private final Class<?> owner;
    private final String name;
    private final String signature;
    private final int flags;

    public MethodReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return "function " + name + " of " + owner.getName();
    }
}
