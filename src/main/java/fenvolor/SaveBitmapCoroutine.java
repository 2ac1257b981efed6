/*
 * Writes a bitmap to storage through ImageSaver.save and returns the result, which
 * SaveAndFinishCoroutine reads as a String path and treats as missing when null or empty. The
 * block has no suspension point, and its caller runs it with withContext on the IO dispatcher.
 */
package fenvolor;

import android.graphics.Bitmap;

import li.protect.strings.runtime.StringDecoder;
import common.app.core.module.image.storage.ImageSaver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public int label;
    public final ImportActivity activity;
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // With no suspension point, the only valid label is 0; any other value throws.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        return ImageSaver.save(activity, bitmap, false);
    }

    public SaveBitmapCoroutine(ImportActivity activity, Bitmap bitmap, Continuation<? super SaveBitmapCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance that carries the same activity and bitmap.
        return (Continuation<Unit>) (Continuation) new SaveBitmapCoroutine(activity, bitmap, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> completion) {
        return ((SaveBitmapCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
