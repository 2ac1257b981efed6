/*
 * Reports whether ImageFormat accepts a bitmap, boxed as a Boolean for withContext.
 * SaveAndFinishCoroutine runs it on the IO dispatcher before saving, and a false result makes that
 * coroutine show the confirm dialog instead. Unlike GlideLoadCoroutine, it catches no exceptions,
 * so a failure in the check reaches the caller.
 */
package fenvolor;

import android.graphics.Bitmap;

import li.protect.strings.runtime.StringDecoder;
import common.app.core.module.bitmap.check.ImageFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ValidateBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public int label;
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The block never suspends, so any label other than 0 throws.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        return Boxing.boxBoolean(ImageFormat.isValid(bitmap));
    }

    public ValidateBitmapCoroutine(Bitmap bitmap, Continuation<? super ValidateBitmapCoroutine> completion) {
        super(2, (Continuation) completion);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance for the same bitmap.
        return (Continuation<Unit>) (Continuation) new ValidateBitmapCoroutine(bitmap, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((ValidateBitmapCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
