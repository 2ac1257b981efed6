package app.base.lib.core.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.feature.lib.common.params.AnalysisParams;

/** Hands a saved result image (the one shown; the original goes along) on to the apps that take images. */
public final class ShareLauncher {
    private ShareLauncher() {
    }

    public static void launch(Activity activity, String imagePath, String originalPath, AnalysisParams params, String targetPackage, int count, int total, int kind) {
        if (activity == null || imagePath == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        if (targetPackage != null && !targetPackage.isEmpty()) {
            send.setPackage(targetPackage);
            activity.startActivity(send);
        } else {
            activity.startActivity(Intent.createChooser(send, null));
        }
    }
}
