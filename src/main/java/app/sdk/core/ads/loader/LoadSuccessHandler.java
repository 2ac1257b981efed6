/*
 * Adapts LoadResultCallback.onLoaded into a Kotlin one-argument function that AdManager calls on
 * success. invoke casts its argument to LoadedAd, so any other type fails with ClassCastException.
 * It then checks the value is non-null and forwards it to the bound callback.
 */
package app.sdk.core.ads.loader;

import li.protect.strings.runtime.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import mediation.ads.api.callback.LoadResultCallback;
import mediation.ads.api.callback.ad.LoadedAd;
import mediation.ads.api.manager.model.AdContent;

public final class LoadSuccessHandler extends FunctionReferenceImpl implements Function1 {
    public final void onLoadSuccess(LoadedAd<AdContent> p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode(""));
        ((LoadResultCallback) receiver).onLoaded(p1);
    }

    @Override
    public Object invoke(Object value) {
        this.onLoadSuccess((LoadedAd) value);
        return Unit.INSTANCE;
    }

    public LoadSuccessHandler(Object callback) {
        // Arity 1 with the callback as bound receiver; the two strings fill the reference's name
        // and signature slots.
        super(1, callback, LoadResultCallback.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
    }
}
