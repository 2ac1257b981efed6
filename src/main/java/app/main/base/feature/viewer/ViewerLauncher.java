/*
 * Starts the viewer screen with a path and viewer type in its extras, plus a start position in
 * launchViewerAt.
 */
package app.main.base.feature.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import li.protect.strings.runtime.StringDecoder;
import app.main.base.feature.widget.preview.spec.ViewerSpec;

import fenvolor.ViewerActivity;

public final class ViewerLauncher {

    public static final void launchViewerAt(Context context, String path, int position, ViewerSpec viewerSpec) {
        Intent intent = new Intent(context, ViewerActivity.class);
        intent.putExtra(StringDecoder.decode(""), viewerSpec.getType());
        intent.putExtra(StringDecoder.decode(""), path);
        intent.putExtra(StringDecoder.decode(""), position);
        // Android requires a new task flag when starting an activity from a context that is not an
        // Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final void launchViewer(Context context, String path, ViewerSpec viewerSpec) {
        Intent intent = new Intent(context, ViewerActivity.class);
        // Same extras as launchViewerAt minus the position, put in a different order, which does
        // not matter to the intent.
        intent.putExtra(StringDecoder.decode(""), path);
        intent.putExtra(StringDecoder.decode(""), viewerSpec.getType());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
