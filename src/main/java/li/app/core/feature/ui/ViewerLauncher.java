/*
 * Starts the abs activity to preview a URI, passing the preview mode's type and the URI as extras,
 * plus a start index in launchWithIndex. When the context is not an Activity, a new-task flag is
 * added, as Android requires for starting an activity from such a context.
 */
package li.app.core.feature.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import li.protect.strings.runtime.StringDecoder;
import li.app.core.feature.preview.model.type.PreviewMode;

import fenvolor.abs;

public final class ViewerLauncher {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Carries mode type, URI and index; mode must be non-null since getType is called on it.
     */
    public static final void launchWithIndex(Context context, String uri, int index, PreviewMode mode) {
        Intent intent = new Intent(context, abs.class);
        intent.putExtra(StringDecoder.decode(""), mode.getType());
        intent.putExtra(StringDecoder.decode(""), uri);
        intent.putExtra(StringDecoder.decode(""), index);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * No index extra is set, so the receiving activity sees whatever default it reads for it.
     */
    public static final void launchIntent(Context context, String uri, PreviewMode mode) {
        Intent intent = new Intent(context, abs.class);
        intent.putExtra(StringDecoder.decode(""), uri);
        intent.putExtra(StringDecoder.decode(""), mode.getType());
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }
}
