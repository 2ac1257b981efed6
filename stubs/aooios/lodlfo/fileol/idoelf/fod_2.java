// Stand-in: Kotlin's SuspendLambda under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.lodlfo.fileol.idoelf;

import aooios.lodlfo.ief_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class fod_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements ief_2<Object> {
    public fod_2(int arity, ief_2<Object> completion) {
        super(arity, completion);
    }

    /** create(value, completion) as the subclasses write it. */
    public ief_2<kotlin.Unit> create(Object value, ief_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** The coroutine library starts the lambda through here. */
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        ief_2<?> own = completion instanceof ief_2 ? (ief_2<?>) completion : new Adapter((Continuation<Object>) completion);
        return (Continuation<kotlin.Unit>) (Continuation<?>) create(value, own);
    }

    /** This suspend lambda as the library's Function2: each call starts a fresh copy of it. */
    public final kotlin.jvm.functions.Function2<Object, Object, Object> asFunction() {
        return (receiver, completion) ->
                ((fod_2) (Object) create(receiver, (Continuation<?>) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Hands a library continuation on under the renamed type. */
    private static final class Adapter implements ief_2<Object> {
        private final Continuation<Object> delegate;

        Adapter(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
