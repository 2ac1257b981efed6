/*
 * Starts the next screen for a saved result: either the share page built by ShareActivity.intent,
 * or an outside activity that edits pictures.
 */
package app.ui.core.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.model.core.entity.params.AnalysisParams;
import fenvolor.ShareActivity;

/** Where a saved result goes next: its share page, or editing in an app that edits pictures. */
public final class ResultRouter {
    private ResultRouter() {
    }

    public static void openWithParams(Context context, AnalysisParams params, String path) {
        context.startActivity(ShareActivity.intent(context, path, params));
    }

    public static void openResult(Activity activity, String resultId, String tag, String source, boolean finishOnDone) {
        activity.startActivity(ShareActivity.intent(activity, resultId, null));
    }

    public static void openEditor(Activity activity, String resultId, String tag, String source) {
        if (resultId == null) {
            return;
        }
        // Asks for an edit of the file as any image type. The activity starts only if one
        // resolves, so nothing is started when no app can edit it, and a null id does nothing.
        Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(new File(resultId)), "image/*");
        if (edit.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(edit);
        }
    }
}
