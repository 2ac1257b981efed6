/*
 * Turns error codes carried by ApiResponse objects into toast messages for several face, sticker,
 * goods and classify requests. Callers reach the nested Companion through the static companion
 * field and pass it a response and a CoroutineScope. The chosen method reads the application
 * Context from AppHolder and launches a small SuspendLambda task on that scope. The task compares
 * the response code with the codes it knows and calls ToastUtils.show with a matching
 * ErrorMessages entry, and does nothing for other codes. createScope supplies a Main-dispatcher
 * scope backed by a SupervisorJob for callers that have no scope of their own.
 */
package com.filter.camera.lite.store.kotlin.util;

import android.annotation.SuppressLint;
import android.content.Context;

import runtime.context.holder.AppHolder;

import li.protect.strings.runtime.StringDecoder;
import com.filter.camera.lite.message.ErrorMessages;
import app.billing.core.vip.network.ApiResponse;
import app.core.base.toast.ToastUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no instance state; all behaviour sits in the nested Companion, which is reached through
 * the static field below.
 */
public final class FaceErrorNotifier {

    /**
     * Single shared Companion; passing null selects the marker constructor, which ignores its
     * argument and delegates to the no-argument one.
     */
    public static final FaceErrorNotifier.Companion companion = new FaceErrorNotifier.Companion(null);

    /**
     * Stateless dispatcher of error toasts: each method captures its inputs into a new task object
     * and hands it to the caller's scope, so separate calls share nothing mutable.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker is never read, so null is an acceptable argument, as the
         * static field above shows.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The Context is read from AppHolder now, on the caller's thread, and stored in the task,
         * so a task that runs later uses the context the holder returned at call time. The code
         * check happens inside the task, so a response with a code other than 44005 still launches
         * a task, which then finishes without a toast.
         */
        public final void v2Goods(ApiResponse apiResponse, CoroutineScope scope) {
            String tag = StringDecoder.decode("");
            Context context = AppHolder.getContext();
            // EmptyCoroutineContext adds nothing, so the task runs on the dispatcher and job
            // already in scope; CoroutineStart.DEFAULT schedules it at once. If scope is already
            // cancelled, the body never starts and no toast appears.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (Function2)(new V2GoodsErrorTask(apiResponse, context, tag, (Continuation)null)));
        }
        /**
         * Silences the Android lint LongLogTag check for this method.
         */
        @SuppressLint({"LongLogTag"})
        public final void changefaceAppearanceScore(@NotNull ApiResponse apiResponse, @NotNull CoroutineScope scope) {
            String tag = StringDecoder.decode("");
            Context context = AppHolder.getContext();
            // Only code 407 produces a toast here, and it uses the appearance_score message rather
            // than the face-fusion text that changeFaceFusion shows for the same code.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (Function2)(new ChangeFaceAppearanceScoreErrorTask(apiResponse, context, tag, (Continuation)null)));
        }

        /**
         * The only code handled for this request is negative, -1000; a positive 1000 falls through
         * inside the task with no toast.
         */
        public final void thirdClassifyList(@NotNull ApiResponse apiResponse, @NotNull CoroutineScope scope) {
            String tag = StringDecoder.decode("");
            Context context = AppHolder.getContext();
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (Function2)(new ThirdClassifyListErrorTask(apiResponse, context, tag, (Continuation)null)));
        }

        /**
         * Unlike the other methods, this one tests the code on the caller's thread before
         * launching, and each chosen task shows its message without checking again. A code with no
         * branch, such as 500, launches nothing. Example: for 408 the tests for 604, 400 and 407
         * fail and FaceFusion408ErrorTask is launched.
         */
        public final void videoV2FaceFusion(@NotNull ApiResponse apiResponse, @NotNull CoroutineScope scope) {
            StringDecoder.decode("");
            // The context is fetched even when no branch matches, so every call reads AppHolder
            // once.
            Context context = AppHolder.getContext();
            if (apiResponse.getCode() == 604) {
                // These tasks capture only the context, because each class shows one fixed message
                // and needs no response.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion604ErrorTask(context, (Continuation)null)));
            } else if (apiResponse.getCode() == 400) {
                // Code 400 is the second test in the chain, so it is reached only when the code is
                // not 604.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion400ErrorTask(context, (Continuation)null)));
            } else if (apiResponse.getCode() == 407) {
                // 407 here shows the face-fusion 407 message, the same entry changeFaceFusion uses
                // for 407.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion407ErrorTask(context, (Continuation)null)));
            } else if (apiResponse.getCode() == 408) {
                // 408 gets its own task class and message.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion408ErrorTask(context, (Continuation)null)));
            } else if (apiResponse.getCode() == 604) {
                // never reached: 604 is already handled by the first branch
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion604AltErrorTask(context, (Continuation)null)));
            } else if (apiResponse.getCode() == 41101) {
                // 41101 and 41105 launch separate task classes with distinct messages, even though
                // the codes are close.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion41101ErrorTask(context, (Continuation)null)));
            } else if (apiResponse.getCode() == 41105) {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion41105ErrorTask(context, (Continuation)null)));
            } else if (apiResponse.getCode() == 90000) {
                // 90000 is the last code tested; any other value leaves the chain without
                // launching a task.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new FaceFusion90000ErrorTask(context, (Continuation)null)));
            }
        }

        /**
         * Only 407 yields a toast, and it reuses face_fusion_407_error_msg, so this request and
         * the video fusion request show the same text for that code.
         */
        public final void changeFaceFusion(@NotNull ApiResponse apiResponse, @NotNull CoroutineScope scope) {
            String tag = StringDecoder.decode("");
            Context context = AppHolder.getContext();
            // The response is captured by reference and its code is read only once the task runs.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new ChangeFaceFusionErrorTask(apiResponse, context, tag, (Continuation)null)));
        }

        /**
         * Four codes, 409, 410, 411 and 421, map to four messages inside the task; codes 412 to
         * 420 have no branch, so for example 415 completes silently.
         */
        public final void changeFaceRecordResult(@NotNull ApiResponse apiResponse, @NotNull CoroutineScope scope) {
            String tag = StringDecoder.decode("");
            Context context = AppHolder.getContext();
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (Function2)(new ChangeFaceRecordResultErrorTask(apiResponse, context, tag, (Continuation)null)));
        }

        /**
         * The task raises a toast only for 10003; every other code ends with no visible effect.
         */
        public final void stickerList(@NotNull ApiResponse apiResponse, @NotNull CoroutineScope scope) {
            String tag = StringDecoder.decode("");
            Context context = AppHolder.getContext();
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new StickerListErrorTask(apiResponse, context, tag, (Continuation)null)));
        }

        /**
         * Each call builds a new, independent scope; nothing in this class keeps or cancels it, so
         * the caller owns its lifetime and cancelling it drops any tasks that have not run yet.
         */
        @NotNull
        public final CoroutineScope createScope() {
            // Dispatchers.Main runs the tasks on the Android main thread, where the toasts are
            // shown. SupervisorJob(null) is a root job with no parent, and under it a task that
            // throws does not cancel its sibling tasks in the same scope.
            return CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        }

        /**
         * The Kotlin coroutine runtime reads this metadata for debugging and stack traces; the
         * empty l array records that the body has no suspension points. The task checks for code
         * 44005 and otherwise does nothing.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$v2Goods$1",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class V2GoodsErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // Response whose code decides whether a toast appears; it is passed on unchanged to
            // every copy made by create.
            public final  ApiResponse $response;
            public final  String TAG;
            public final  Context context;
            // State-machine position used by SuspendLambda; the body never suspends, so it stays 0
            // and any second resume hits the exception branch.
            public int label;

            // Arity 2 passed to the superclass matches Function2 (receiver scope plus
            // continuation); completion is null for the object built in v2Goods and set for the
            // copies that create makes.
            public V2GoodsErrorTask( ApiResponse response,  Context context,  String tag, Continuation<? super V2GoodsErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$response = response;
                this.context = context;
                this.TAG = tag;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The first entry has label 0 and runs the body; any other label means an
                // unexpected re-entry, which throws an IllegalStateException.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // If the coroutine was resumed with a failed Result, this rethrows that
                    // failure before any toast is attempted.
                    ResultKt.throwOnFailure(result);
                    // Example: code 44005 shows v2_goods_44005_error_msg; code 0 skips straight to
                    // the return.
                    if (this.$response.getCode() == 44005) {
                        ToastUtils.show(this.context, ErrorMessages.v2_goods_44005_error_msg);
                    }

                    // Returning Unit rather than the suspension marker tells the runtime that the
                    // body finished in one step.
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // launch calls this to get a runnable copy bound to the real completion, leaving
                // the object built in v2Goods untouched; the value argument, the receiver scope,
                // is ignored because the body never uses it.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.V2GoodsErrorTask(this.$response, this.context, this.TAG, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                // Direct-call path for Function2: it builds a copy through create and runs it
                // synchronously with Unit as the starting result, so the copy's label is 0.
                return ((FaceErrorNotifier.Companion.V2GoodsErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Task launched by thirdClassifyList; it shows one toast when the response code is -1000.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$thirdClassifyList$1",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class ThirdClassifyListErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // The response is held until the task runs; its code is compared against -1000 only
            // inside invokeSuspend.
            public final  ApiResponse $response;
            public final  String TAG;
            public final  Context context;
            // Stays 0 because the body has no suspension point.
            public int label;

            // Same constructor shape as the other response-carrying tasks: response, context, tag,
            // then the continuation.
            public ThirdClassifyListErrorTask( ApiResponse response,  Context context,  String tag, Continuation<? super ThirdClassifyListErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$response = response;
                this.context = context;
                this.TAG = tag;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A label other than 0 means the lambda was resumed a second time, which this body
                // does not support.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // Propagates a failed resume result instead of showing a toast.
                    ResultKt.throwOnFailure(result);
                    // The comparison is exact, so -1000 matches and 1000 or -1001 do not.
                    if (this.$response.getCode() == -1000) {
                        ToastUtils.show(this.context, ErrorMessages.ace_thirdClassifyList_z_1000_error_msg);
                    }

                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // The copy carries the same response, context and tag, so the launched instance
                // sees what thirdClassifyList captured.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.ThirdClassifyListErrorTask(this.$response, this.context, this.TAG, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                // create is called with the receiver scope, which the copy ignores, and the copy
                // is then run at once.
                return ((FaceErrorNotifier.Companion.ThirdClassifyListErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Task launched by changefaceAppearanceScore; it shows the appearance-score message for
         * code 407.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$changefaceAppearanceScore$1",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class ChangeFaceAppearanceScoreErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // Read only inside invokeSuspend, after the task has been dispatched.
            public final  ApiResponse $response;
            public final  String TAG;
            public final  Context context;
            // Remains 0 because no step in the body suspends.
            public int label;

            // Arity 2 again matches the Function2 contract; completion is null for the object
            // built by the Companion method.
            public ChangeFaceAppearanceScoreErrorTask( ApiResponse response,  Context context,  String tag, Continuation<? super ChangeFaceAppearanceScoreErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$response = response;
                this.context = context;
                this.TAG = tag;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Guards against re-entry; a fresh copy from create always starts at 0.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // A failure passed as the resume result is rethrown here, before the code
                    // check.
                    ResultKt.throwOnFailure(result);
                    // Example: 407 shows appearance_score_407_error_msg; 408 returns without a
                    // toast, since this task has no other branch.
                    if (this.$response.getCode() == 407) {
                        ToastUtils.show(this.context, ErrorMessages.appearance_score_407_error_msg);
                    }

                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // Builds a separate instance per launch so label state is never shared between
                // launches.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.ChangeFaceAppearanceScoreErrorTask(this.$response, this.context, this.TAG, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                // Runs the copy in the calling frame with Unit as the starting result.
                return ((FaceErrorNotifier.Companion.ChangeFaceAppearanceScoreErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Task launched by stickerList; it reacts only to response code 10003.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$stickerList$1",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class StickerListErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // Holds the response until the task runs on the scope's dispatcher.
            public final  ApiResponse $response;
            public final  String TAG;
            public final  Context context;
            // Not advanced anywhere in the body, so it stays 0 for the life of each copy.
            public int label;

            // Stores the response, context and tag; the continuation is handed to the superclass
            // for completion.
            public StickerListErrorTask( ApiResponse response,  Context context,  String tag, Continuation<? super StickerListErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$response = response;
                this.context = context;
                this.TAG = tag;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Reaching this branch needs a second resume, which the launch path does not
                // produce.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // Keeps a failed resume from being treated as success.
                    ResultKt.throwOnFailure(result);
                    // Example: 10003 shows sticker_list_10003_error_msg; 10004 falls through to
                    // the return.
                    if (this.$response.getCode() == 10003) {
                        ToastUtils.show(this.context, ErrorMessages.sticker_list_10003_error_msg);
                    }

                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // The copy keeps the same captured values and gets the real completion.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.StickerListErrorTask(this.$response, this.context, this.TAG, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                // Same create-then-run path as the other tasks, with Unit as the starting result.
                return ((FaceErrorNotifier.Companion.StickerListErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Fixed-message task chosen by videoV2FaceFusion for code 604; it has no response field
         * because the code was already checked before launch.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$1",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion604ErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // Context read from AppHolder when videoV2FaceFusion was called.
            public final  Context $context;
            public int label;

            // Takes only the context and continuation, since the message is fixed for this class.
            public FaceFusion604ErrorTask( Context context, Continuation<? super FaceFusion604ErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Throws on re-entry; a normal launch runs the body once with label 0.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // A failed resume result is rethrown, so no toast is shown in that case.
                    ResultKt.throwOnFailure(result);
                    // Shown without any check; the decision was made before launch.
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_604_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // The copy keeps the captured context and gets the real completion.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion604ErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion604ErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Fixed-message task that videoV2FaceFusion launches for code 400.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$2",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion400ErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final  Context $context;
            public int label;

            // Stores the context for later use on the scope's dispatcher.
            public FaceFusion400ErrorTask( Context context, Continuation<? super FaceFusion400ErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // Rethrows a failed resume result before the toast line runs.
                    ResultKt.throwOnFailure(result);
                    // Shows face_fusion_400_error_msg with no further condition.
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_400_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // Fresh copy per launch keeps each run's label separate.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion400ErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion400ErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Fixed-message task that videoV2FaceFusion launches for code 407.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$3",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion407ErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final  Context $context;
            public int label;

            // Holds only the context; no response reaches this task.
            public FaceFusion407ErrorTask( Context context, Continuation<? super FaceFusion407ErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // A failed resume result stops the body here.
                    ResultKt.throwOnFailure(result);
                    // Same message entry that ChangeFaceFusionErrorTask shows for 407.
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_407_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // Copy bound to the launch's completion.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion407ErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion407ErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Fixed-message task that videoV2FaceFusion launches for code 408.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$4",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion408ErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final  Context $context;
            public int label;

            // Stores the context captured by videoV2FaceFusion.
            public FaceFusion408ErrorTask(Context context, Continuation<? super FaceFusion408ErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // A failure passed in as the resume result is rethrown before the toast.
                    ResultKt.throwOnFailure(result);
                    // Shows face_fusion_408_error_msg unconditionally.
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_408_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // Builds the copy that actually runs.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion408ErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion408ErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$5",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion604AltErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final  Context $context;
            public int label;

            public FaceFusion604AltErrorTask( Context context, Continuation<? super FaceFusion604AltErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    ResultKt.throwOnFailure(result);
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_604_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion604AltErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion604AltErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Fixed-message task that videoV2FaceFusion launches for code 41101.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$6",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion41101ErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final  Context $context;
            public int label;

            // Only the context is captured.
            public FaceFusion41101ErrorTask( Context context, Continuation<? super FaceFusion41101ErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // Rethrows a failed resume result before showing anything.
                    ResultKt.throwOnFailure(result);
                    // Shows face_fusion_41101_error_msg with no further check.
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_41101_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // A new instance per launch, carrying the same context.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion41101ErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion41101ErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Fixed-message task that videoV2FaceFusion launches for code 41105.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$7",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion41105ErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final  Context $context;
            public int label;

            // Holds the context taken from AppHolder at call time.
            public FaceFusion41105ErrorTask( Context context, Continuation<? super FaceFusion41105ErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // A failed resume result ends the body here.
                    ResultKt.throwOnFailure(result);
                    // Shows face_fusion_41105_error_msg unconditionally.
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_41105_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // The copy receives the real completion from launch.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion41105ErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion41105ErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Fixed-message task that videoV2FaceFusion launches for code 90000, the last code in its
         * chain.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$videoV2FaceFusion$8",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class FaceFusion90000ErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final  Context $context;
            public int label;

            // Stores the context only.
            public FaceFusion90000ErrorTask(Context context, Continuation<? super FaceFusion90000ErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$context = context;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // Rethrows a failed resume result instead of showing the toast.
                    ResultKt.throwOnFailure(result);
                    // Shows face_fusion_90000_error_msg unconditionally.
                    ToastUtils.show(this.$context, ErrorMessages.face_fusion_90000_error_msg);
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // Fresh copy per launch, so label state is never shared.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.FaceFusion90000ErrorTask(this.$context, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                return ((FaceErrorNotifier.Companion.FaceFusion90000ErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Task launched by changeFaceFusion; unlike the fixed-message tasks, it checks the code
         * itself.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$changefaceFusion$1",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class ChangeFaceFusionErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // The response whose code is compared against 407 when the task runs.
            public final  ApiResponse $response;
            public final  String TAG;
            public final  Context context;
            public int label;

            // Stores the response, context and tag; the arity 2 matches the Function2 interface.
            public ChangeFaceFusionErrorTask( ApiResponse response,  Context context,  String tag, Continuation<? super ChangeFaceFusionErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$response = response;
                this.context = context;
                this.TAG = tag;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    // Fires only on an unexpected second resume.
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // A failed resume result is rethrown before the code check.
                    ResultKt.throwOnFailure(result);
                    // Example: 407 shows face_fusion_407_error_msg; 409 ends silently here, even
                    // though the record-result task handles 409.
                    if (this.$response.getCode() == 407) {
                        ToastUtils.show(this.context, ErrorMessages.face_fusion_407_error_msg);
                    }

                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // The copy shares the same response object, so the code it reads is the one the
                // caller passed in.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.ChangeFaceFusionErrorTask(this.$response, this.context, this.TAG, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                // Runs a new copy synchronously, starting from label 0.
                return ((FaceErrorNotifier.Companion.ChangeFaceFusionErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Task launched by changeFaceRecordResult; it maps four response codes to four different
         * messages.
         */
        @DebugMetadata(
                c = "com.filter.camera.lite.store.kotlin.util.InterfaceErrorNotice$Companion$changeFaceRecordResult$1",
                f = "InterfaceErrorNotice.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class ChangeFaceRecordResultErrorTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // Response whose code selects at most one of the four messages.
            public final  ApiResponse $response;
            public final  String TAG;
            public final  Context context;
            public int label;

            // Same field layout as the other response-carrying tasks.
            public ChangeFaceRecordResultErrorTask( ApiResponse response,  Context context,  String tag, Continuation<? super ChangeFaceRecordResultErrorTask> completion) {
                super(2, (Continuation) completion);
                this.$response = response;
                this.context = context;
                this.TAG = tag;
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    // Guards against a second resume; each launch gets a fresh copy with label 0.
                    throw new IllegalStateException(StringDecoder.decode(""));
                } else {
                    // Rethrows a failed resume result so no toast appears in that case.
                    ResultKt.throwOnFailure(result);
                    // The tests run in order and the first match wins, so at most one toast
                    // appears. Example: code 410 fails the 409 test, shows
                    // changeface_record_result_410_error_msg, and skips the rest.
                    if (this.$response.getCode() == 409) {
                        ToastUtils.show(this.context, ErrorMessages.changeface_record_result_409_error_msg);
                    } else if (this.$response.getCode() == 410) {
                        ToastUtils.show(this.context, ErrorMessages.changeface_record_result_410_error_msg);
                    } else if (this.$response.getCode() == 411) {
                        ToastUtils.show(this.context, ErrorMessages.changeface_record_result_411_error_msg);
                    } else if (this.$response.getCode() == 421) {
                        // 421 is the last handled code; anything else, such as 420, reaches the
                        // return with no toast.
                        ToastUtils.show(this.context, ErrorMessages.changeface_record_result_421_error_msg);
                    }

                    // Unit marks completion in one step, whichever branch ran.
                    return Unit.INSTANCE;
                }
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // The copy gets the same response, context and tag plus the real completion.
                return (Continuation<Unit>) (Continuation)(new FaceErrorNotifier.Companion.ChangeFaceRecordResultErrorTask(this.$response, this.context, this.TAG, (Continuation) completion));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope p1, @Nullable Continuation<? super Unit> p2) {
                // Direct-call path: create a copy, then run it immediately with Unit as the
                // starting result.
                return ((FaceErrorNotifier.Companion.ChangeFaceRecordResultErrorTask)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
