/*
 * Registers the two app receivers against the given context, each with its own action filter.
 */
package app.camera.core.main.receiver;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import li.protect.strings.runtime.StringDecoder;

public class ReceiverRegistrar {
    /**
     * Created once and reused by later calls; each call builds fresh filters and registers again.
     */
    public static EventReceiver eventReceiver;
    public static ActionReceiver actionReceiver;

    public static void registerReceivers(@NonNull Context context) {
        if (actionReceiver == null) {
            actionReceiver = new ActionReceiver();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        // With a data scheme set, this filter matches only intents whose data uses that scheme, so
        // actions sent without data do not reach actionReceiver.
        intentFilter.addDataScheme(StringDecoder.decode(""));
        context.registerReceiver(actionReceiver, intentFilter);

        // Event Receiver
        if (eventReceiver == null) {
            eventReceiver = new EventReceiver();
        }
        IntentFilter eventFilter = new IntentFilter();
        eventFilter.addAction(StringDecoder.decode(""));
        eventFilter.addAction(StringDecoder.decode(""));
        eventFilter.addAction(StringDecoder.decode(""));
        context.registerReceiver(eventReceiver, eventFilter);
    }

}
