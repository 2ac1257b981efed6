package app.ui.core.camera.launch;

import android.app.Activity;

import app.model.core.entity.params.AnalysisParams;
import fenvolor.ShareActivity;

/** Opens the share page of a saved picture (the gallery copy, else the app's own copy). */
public final class ResultLauncher {
    private ResultLauncher() {
    }

    public static void open(Activity activity, String savedPath, String resultId, AnalysisParams params, String target) {
        activity.startActivity(ShareActivity.intent(activity, savedPath != null ? savedPath : resultId, params));
    }
}
