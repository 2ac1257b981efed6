package eo;

import bolts.Continuation;
import bolts.Task;

// Stand-in: bolts' Continuation under a renamed package and method name (idoelf is then).
public interface eo_2<TTaskResult, TContinuationResult> extends Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult idoelf(Task<TTaskResult> task);

    @Override
    default TContinuationResult then(Task<TTaskResult> task) {
        return idoelf(task);
    }
}
