/*
 * Suspend lambda that copies the video's file into the activity's external movies directory and
 * then calls the activity's suspending saveSuccess or saveFailure. invokeSuspend is a two-state
 * machine keyed on label: state 0 does the copy and starts the callback, and state 1 is reached
 * when that callback resumes after suspending. create() makes a fresh copy with the same captured
 * video and activity, and invoke() runs it from the start.
 */
package fenvolor;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.base.core.common.video.VideoInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Copies the video into the app's movies folder (on the IO dispatcher), then reports success or failure.
public final class VideoResultActivity$saveVideo$1$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final VideoInfo videoInfo;
    public final VideoResultActivity activity;

    public VideoResultActivity$saveVideo$1$1(VideoInfo videoInfo, VideoResultActivity activity, Continuation<? super VideoResultActivity$saveVideo$1$1> continuation) {
        super(2, (Continuation) continuation);
        this.videoInfo = videoInfo;
        this.activity = activity;
    }

    /**
     * False when the source is not a regular file, or the directory is null and can't be created.
     * Otherwise the file is copied in 8 KB chunks under its own name, and any IOException gives
     * false.
     */
    public static boolean copy(File source, File dir) {
        if (source == null || !source.isFile() || dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(new File(dir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file; with a non-empty buffer it never returns 0, so the
            // loop ends exactly at the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            String path = videoInfo.getPath();
            boolean saved = path != null
                    && copy(new File(path), activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES));
            // Set before the suspending call, so a later resume goes to the label 1 branch rather
            // than copying again.
            label = 1;
            Object next = saved ? activity.saveSuccess(this) : activity.saveFailure(this);
            if (next == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoResultActivity$saveVideo$1$1(videoInfo, activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((VideoResultActivity$saveVideo$1$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
