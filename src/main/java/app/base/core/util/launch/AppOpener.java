package app.base.core.util.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an installed app by its package, else the link in whatever app takes it. */
public final class AppOpener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void open(Context context, String packageName, String link) {
            Intent intent = TextUtils.isEmpty(packageName) ? null
                    : context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // nothing on the device takes the link
            }
        }
    }
}
