/*
 * Hands the outcome of a background string task to a Kotlin callback, turning a faulted task into
 * an empty result so the callback receives a string either way.
 */
package app.main.base.feature.viewer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import bolts.Task;

import bolts.Continuation;

public final class ImageLoadContinuation<TTaskResult, TContinuationResult> implements Continuation<String, Void> {
    public final Function1<String, Unit> callback;

    @Override
    public final Void then(Task<String> task) {
        // With no callback the result is dropped and nothing runs.
        if (!(callback != null)) {
            return null;
        }
        callback.invoke(task.isFaulted() ? "" : task.getResult()); // a failed load gives "", as loadImage does with no image
        return null;
    }

    public ImageLoadContinuation(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }
}
