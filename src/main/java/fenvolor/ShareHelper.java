package fenvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.tracking.core.model.params.AnalysisParams;

/** Opens the share (completion) page. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void launch(Context context, AnalysisParams params, String query, boolean fromResult) {
        Intent intent = new Intent(context, CompleteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Lets the user pick a picture; the result comes back to the activity under the request code. */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
