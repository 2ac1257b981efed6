/*
 * Polls ResourceViewModel.queryResult for a token about once a second, run by requestContent under
 * a 60-second timeout. An item with a non-empty URL closes the order dialog, calls onSuccess and
 * cancels the scope's job. An item with an empty URL calls onFailure instead. A null item or
 * ApiException code 41104 keeps the polling going, and any other ApiException calls onFailure and
 * logs the code. The step variable and label together record where to resume after delay or
 * queryResult suspends.
 */
package fenvolor;

import li.protect.strings.runtime.StringDecoder;
import common.app.core.module.analytics.AnalyticsLogger;
import common.app.core.module.main.OrderDialogHelper;
import common.app.core.module.main.PageItem;
import common.app.core.module.main.ResourceViewModel;
import common.app.core.module.network.ApiException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

/**
 * Polls the result for a token once a second until it arrives or the scope ends.
 */
public final class KeyFetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    /**
     * Resume point: 1 after the delay and 2 after queryResult.
     */
    public int label;
    /**
     * Scope given to create, kept in a field so it survives suspension.
     */
    public Object scope;
    public final String token;
    public final ImportActivity activity;
    public final Function1<PageItem, Unit> onSuccess;
    public final Function0<Unit> onFailure;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        CoroutineScope resumedScope = null;
        Object pollResult = null;
        ApiException error = null;
        CoroutineScope loopScope = null;
        CoroutineScope waitingScope = null;
        int step;
        // On resume the label restores the step. Label 2 feeds the query result into step 2, or
        // into step 3 if it threw. Label 1 goes on to the query in step 1, and a fresh start
        // begins with the active check in step 0.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                resumedScope = (CoroutineScope) this.scope;
                try {
                    // keeps the catch of the checked ApiException legal
                    if (false) {
                        throw (ApiException) null;
                    }
                    ResultKt.throwOnFailure(result);
                    pollResult = result;
                    step = 2;
                } catch (ApiException e) {
                    error = e;
                    loopScope = resumedScope;
                    step = 3;
                }
            } else {
                waitingScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
                step = 1;
            }
        } else {
            ResultKt.throwOnFailure(result);
            loopScope = (CoroutineScope) this.scope;
            step = 0;
        }
        while (true) {
            switch (step) {
                case 0:
                    // Once the scope is no longer active, the loop ends without calling either
                    // callback.
                    if (CoroutineScopeKt.isActive(loopScope)) {
                        this.scope = loopScope;
                        this.label = 1;
                        // Waits 1000 ms before every query, so the first query comes about a
                        // second after start.
                        if (DelayKt.delay(1000L, this) == suspended) {
                            return suspended;
                        }
                        waitingScope = loopScope;
                        step = 1;
                        continue;
                    }
                    break;
                case 1:
                    try {
                        if (false) {
                            throw (ApiException) null;
                        }
                        ResourceViewModel viewModel = ResourceViewModel.Companion.getInstance();
                        String tokenValue = token;
                        this.scope = waitingScope;
                        // Label 2 is set before the call, so a suspended query resumes with the
                        // item as result.
                        this.label = 2;
                        pollResult = viewModel.queryResult(tokenValue, this);
                        if (pollResult == suspended) {
                            return suspended;
                        }
                        resumedScope = waitingScope;
                        step = 2;
                        continue;
                    } catch (ApiException e) {
                        error = e;
                        loopScope = waitingScope;
                        step = 3;
                        continue;
                    }
                case 2:
                    try {
                        if (false) {
                            throw (ApiException) null;
                        }
                        PageItem item = (PageItem) pollResult;
                        // No item yet: go back to step 0, wait, and query again.
                        if (item == null) {
                            loopScope = resumedScope;
                            step = 0;
                            continue;
                        }
                        // A non-empty URL means success; an item whose URL is empty counts as
                        // failure.
                        if (item.getUrl().length() > 0) {
                            OrderDialogHelper.Companion.close(activity);
                            onSuccess.invoke(item);
                            // Cancels the job in the scope's context after the callback has run.
                            JobKt.cancel(resumedScope.getCoroutineContext(), null);
                            long elapsed = System.currentTimeMillis() - activity.getStartTime();
                            AnalyticsLogger.logAction(StringDecoder.decode(""),
                                    null, StringDecoder.decode(""), null, null, null, Boxing.boxLong(elapsed), null, null, null,
                                    null, null, 4026, null);
                            break;
                        }
                        OrderDialogHelper.Companion.close(activity);
                        onFailure.invoke();
                        JobKt.cancel(resumedScope.getCoroutineContext(), null);
                        break;
                    } catch (ApiException e) {
                        error = e;
                        loopScope = resumedScope;
                        step = 3;
                        continue;
                    }
                default:
                    {
                        // this error code means the result is not ready yet, so keep polling
                        if (error.getCode() == 41104) {
                            // Going back to step 0 means the next query waits another full second.
                            step = 0;
                            continue;
                        }
                        // Any other code ends polling: the failure callback runs, the order dialog
                        // closes, and the code is logged with the time since startTime.
                        onFailure.invoke();
                        OrderDialogHelper.Companion.close(activity);
                        long elapsed = System.currentTimeMillis() - activity.getStartTime();
                        String code = String.valueOf(error.getCode());
                        AnalyticsLogger.logAction(StringDecoder.decode(""),
                                null, StringDecoder.decode(""), null, null, null, Boxing.boxLong(elapsed), null, null, null,
                                null, code, 1978, null);
                        break;
                    }
            }
            // Every exit from the switch returns this decoded constant; requestContent treats only
            // a null result as a timeout.
            return StringDecoder.decode("");
        }
    }

    public KeyFetchCoroutine(String token, ImportActivity activity, Function1<? super PageItem, Unit> onSuccess,
            Function0<Unit> onFailure, Continuation<? super KeyFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.token = token;
        this.activity = activity;
        this.onSuccess = (Function1<PageItem, Unit>) onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Each start gets a fresh instance; the scope stored here is what step 0 reads as
        // loopScope.
        KeyFetchCoroutine coroutine = new KeyFetchCoroutine(token, activity, onSuccess, onFailure, (Continuation) completion);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> completion) {
        return ((KeyFetchCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
