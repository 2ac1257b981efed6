/*
 * Suspend lambda that WatermarkSelector.loadGroups runs on the IO dispatcher to fetch the group
 * map, which maps a group name to its list of CutoutOptions, from WatermarkRepository in one step
 * with no suspension point. Each invoke builds a fresh instance through create and runs
 * invokeSuspend on it, so the body starts from label 0.
 */
package fenvolor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

import li.protect.strings.runtime.StringDecoder;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.base.common.module.data.model.watermark.WatermarkRepository;

public final class GroupLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public GroupLoader(Continuation<? super GroupLoader> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so only label 0 is a valid entry state and any other value
        // throws.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // A failed incoming result is rethrown before the repository is touched.
        ResultKt.throwOnFailure($result);
        return WatermarkRepository.INSTANCE.getGroups();
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored because the lambda captures no state.
        return (Continuation<Unit>) (Continuation) new GroupLoader((Continuation) completion);
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Map<String, ? extends List<CutoutOptions>>> p2) {
        return ((GroupLoader) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }
}
