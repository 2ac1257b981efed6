package app.studio.base.main.video;

import android.content.Context;
import android.content.Intent;

import fenvolor.ImportActivity;

/** Takes a picked photo on to the import page, which reads its path under the given extra key. */
public final class PlayerLauncher {
    private PlayerLauncher() {
    }

    public static void start(Context context, String key, String path) {
        Intent intent = new Intent(context, ImportActivity.class);
        intent.putExtra(key, path);
        context.startActivity(intent);
    }
}
