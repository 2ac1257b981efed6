package app.common.core.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.greenrobot.eventbus.EventBus;

import app.common.core.module.receiver.event.AppEvent;

/** Turns the system broadcasts the app listens to into AppEvents on the event bus. */
public final class SystemReceiver extends BroadcastReceiver {
    public static final Registrar registrar = new Registrar();

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new AppEvent(0));
    }

    /** Registers a receiver for the user's return to the device (screen unlocked). */
    public static final class Registrar {
        public void register(Context context) {
            context.registerReceiver(new SystemReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
        }
    }
}
