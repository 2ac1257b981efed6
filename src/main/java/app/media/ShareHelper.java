/*
 * Sends a photo's file to other apps with ACTION_SEND, either straight to one named package or
 * through the system chooser.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Shares a music photo's picture through the apps that take images (or the one app named). */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Activity activity, PhotoData photo, String targetPackage, boolean asVideo) {
        if (photo == null || photo.getPath() == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(asVideo ? "video/*" : "image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(photo.getPath())));
        // A null or empty package opens the chooser; a named package is targeted directly, and
        // startActivity throws ActivityNotFoundException if that package cannot handle the intent.
        if (targetPackage != null && !targetPackage.isEmpty()) {
            send.setPackage(targetPackage);
            activity.startActivity(send);
        } else {
            activity.startActivity(Intent.createChooser(send, null));
        }
    }

    // bit 8 defaults asVideo to false
    public static void share(Activity activity, PhotoData photo, String targetPackage, boolean asVideo, int mask, Object marker) {
        share(activity, photo, targetPackage, (mask & 8) == 0 && asVideo);
    }
}
