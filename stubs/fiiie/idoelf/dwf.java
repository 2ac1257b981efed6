// Stand-in: kotlinx.coroutines' CoroutineScopeKt under a renamed package (outside code); hands on to kotlinx-coroutines.
package fiiie.idoelf;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class dwf {
    private dwf() {
    }

    /** MainScope(). */
    public static wjaojaoj idjiwls() {
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        return scope::getCoroutineContext;
    }

    /** cancel$default(scope, cause). */
    public static void ief(CoroutineScope scope, java.util.concurrent.CancellationException cause, int mask, Object marker) {
        CoroutineScopeKt.cancel(scope, (mask & 1) != 0 ? null : cause);
    }
}
