/*
 * Copies a music photo's file into the app's external pictures directory on a background task.
 * Then, on the UI thread, it runs the callback and either shows an error toast or opens the finish
 * screen with a PhotoData that points at the copy.
 */
package app.media;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import bolts.Task;

import cn.fenvolor.R;

import com.music.MusicPhotoFinishActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function0;

/** Saves a music photo to the app's pictures and shows it finished (request code 2). */
public final class ItemPresenter {
    public static final ItemPresenter INSTANCE = new ItemPresenter();

    private ItemPresenter() {
    }

    public void saveItem(Activity activity, PhotoData photo, String source, String path, Function0 onDone) {
        // The copy keeps the source's file name, so saving two files that share a name overwrites
        // the first.
        File target = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(String.valueOf(path)).getName());
        Task.callInBackground(() -> {
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return null;
        }).continueWith(saved -> {
            // onDone runs first on both outcomes, before the toast or the launch.
            onDone.invoke();
            if (saved.isFaulted()) {
                Toast.makeText(activity, R.string.ady, Toast.LENGTH_SHORT).show();
                return null;
            }
            // Only the path changes to the copy; the id, title, music source and resource flag
            // carry over unchanged.
            PhotoData savedPhoto = new PhotoData(photo.getId(), photo.title, target.getPath(), source, photo.isResource());
            MusicPhotoFinishActivity.LAUNCHER.launch(activity, 2, savedPhoto);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
