package app.camera.core.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.camera.core.main.store.AppStateStore;

/**
 * Receives the app's own events that change its state.
 */
public class EventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppStateStore.update(context);
    }
}
