/* Stand-in for a renamed Kotlin standard library class (outside code, not available under this name); hands on to the real kotlin-stdlib. */
package runtime.core.internal;

/** kotlin.jvm.internal.FunctionReferenceImpl. */
public abstract class MethodReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public MethodReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
