package tasks;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

/** What runs after a bitmap task, on the executor it is given. */
public interface BoltsContinuation extends Continuation<Bitmap, Void> {
    @Override
    Void then(Task<Bitmap> task);
}
