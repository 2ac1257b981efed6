/*
 * Main-thread coroutine launched by prepareImage with a bitmap from loadBitmap. It first checks
 * the bitmap with ValidateBitmapCoroutine on the IO dispatcher; a failed check shows the confirm
 * dialog and stops without calling onDone. Otherwise it saves the bitmap with SaveBitmapCoroutine,
 * also on IO. A non-empty path is stored in the activity and ResourceViewModel and the content
 * fragment is refreshed. onDone runs whenever the save step finishes, even when it yields no path.
 */
package fenvolor;

import android.graphics.Bitmap;

import li.protect.strings.runtime.StringDecoder;
import common.app.core.module.main.ResourceViewModel;
import common.app.core.module.main.fragment.BaseContentFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SaveAndFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ImportActivity activity;
    public final Function0<Unit> onDone;
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Label 0 starts the check, 1 resumes with the check result, and 2 resumes with the saved
        // path and leaves the saved block straight away.
        saved: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    break saved;
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                ValidateBitmapCoroutine validate = new ValidateBitmapCoroutine(bitmap, null);
                // Each label is set before its withContext call, so a suspended call resumes in
                // the matching branch.
                this.label = 1;
                result = BuildersKt.withContext(dispatcher, validate, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            // False from the check ends the flow with the confirm dialog, and onDone is not
            // called.
            if (!(Boolean) result) {
                ImportActivity.showConfirmDialogFor(activity);
                return Unit.INSTANCE;
            }
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            SaveBitmapCoroutine save = new SaveBitmapCoroutine(activity, bitmap, null);
            this.label = 2;
            result = BuildersKt.withContext(dispatcher, save, this);
            if (result == suspended) {
                return suspended;
            }
        }
        String path = (String) result;
        // A null or empty path leaves imagePath and the view model unchanged, so later steps use
        // the earlier value.
        if (path != null && path.length() != 0) {
            ImportActivity.setImagePath(activity, path);
            ResourceViewModel.Companion.getInstance().setImagePath(path);
            BaseContentFragment fragment = ImportActivity.getContentFragment(activity);
            if (fragment != null) {
                fragment.refresh();
            }
        }
        // In the flow shown here, onDone is RequestContentAction, which goes on to the content
        // request.
        onDone.invoke();
        return Unit.INSTANCE;
    }

    public SaveAndFinishCoroutine(ImportActivity activity, Function0<Unit> onDone, Bitmap bitmap,
            Continuation<? super SaveAndFinishCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.onDone = onDone;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance that carries the same activity, callback and bitmap.
        return (Continuation<Unit>) (Continuation) new SaveAndFinishCoroutine(activity, onDone, bitmap, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SaveAndFinishCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
