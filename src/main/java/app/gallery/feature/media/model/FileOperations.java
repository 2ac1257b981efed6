/*
 * Declares file actions that each take a Context and a path string: clear cache, copy path, open,
 * play, share, rename, and a queued delete or media scan that reports through a Handler. It
 * extends Parcelable, so an implementation can be put into a Bundle or an Intent.
 */
package app.gallery.feature.media.model;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;

public interface FileOperations extends Parcelable {
    void clearCache(Context context);

    void copyPath(Context context, String str);

    void openFile(Context context, String str);

    void playFile(Context context, String str);

    void queueDelete(Context context, String str, Handler handler);

    void queueScan(Context context, String str, Handler handler);

    void renameFile(Context activity, String old, String str, int type);

    void shareFile(Context context, String str);
}
