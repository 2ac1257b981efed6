// Stand-in: kotlinx.coroutines' CoroutineDispatcher under a renamed package (outside code); hands on to kotlinx-coroutines.
package fiiie.idoelf;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public class lsefo extends CoroutineDispatcher {
    private final CoroutineDispatcher delegate;

    public lsefo(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
