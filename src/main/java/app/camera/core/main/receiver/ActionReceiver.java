/*
 * Refreshes cached app state whenever a registered broadcast arrives: the shown-tip store is
 * reloaded, then AppStateStore is updated from the context.
 */
package app.camera.core.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import li.protect.strings.runtime.StringDecoder;
import app.camera.core.main.store.AppStateStore;
import app.base.core.util.storage.ShownTipStore;

public class ActionReceiver extends BroadcastReceiver {
    static {
        StringDecoder.decode("");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so every matched action triggers the same refresh.
        ShownTipStore.getInstance().reload(null);
        AppStateStore.update(context);
    }
}
