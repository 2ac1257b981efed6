/*
 * Suspend block that loads the activity's imagePath through Glide as a bitmap and reports whether
 * ImageFormat accepts it. ImportActivity's LoadIntentCoroutine runs it with withContext on the IO
 * dispatcher, because submit().get() blocks the calling thread.
 */
package fenvolor;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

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

public final class GlideLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public int label;
    public final ImportActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The block has no suspension point, so any label other than 0 means a wrong resume, and
        // it throws.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        // Any exception from the load or the check leaves this false, so the caller shows the
        // confirm dialog instead of failing.
        boolean valid = false;
        try {
            // Integer.MIN_VALUE for both sizes is Glide's Target.SIZE_ORIGINAL, so the image loads
            // at its own dimensions; get() waits for the load to finish.
            Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap()
                    .load(ImportActivity.getImagePath(activity)).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            valid = ImageFormat.isValid(bitmap);
        } catch (Exception e) {
        }
        return Boxing.boxBoolean(valid);
    }

    public GlideLoadCoroutine(ImportActivity activity, Continuation<? super GlideLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance that carries the same activity, as SuspendLambda
        // requires.
        return (Continuation<Unit>) (Continuation) new GlideLoadCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((GlideLoadCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
