/*
 * Adapts LoadResultCallback.onLoadFailed into a Kotlin one-argument function that AdManager can
 * call. invoke casts its argument to AdResult, checks it is non-null, forwards it to the bound
 * callback and returns Unit.
 */
package app.sdk.core.ads.loader;

import li.protect.strings.runtime.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import mediation.ads.api.callback.AdResult;
import mediation.ads.api.callback.LoadResultCallback;

public final class LoadErrorHandler extends FunctionReferenceImpl implements Function1 {
    public final void onLoadError(AdResult p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode(""));
        ((LoadResultCallback) receiver).onLoadFailed(p1);
    }

    @Override
    public Object invoke(Object value) {
        this.onLoadError((AdResult) value);
        return Unit.INSTANCE;
    }

    public LoadErrorHandler(Object callback) {
        // Arity 1 with the callback as bound receiver; the two strings fill the reference's name
        // and signature slots.
        super(1, callback, LoadResultCallback.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
    }
}
