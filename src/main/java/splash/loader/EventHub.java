package splash.loader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The start state of the app: whether the user has agreed to the privacy terms (READY) and the
 * state the last start ended in, kept across launches.
 */
public final class EventHub {
    public static final EventHub Companion = new EventHub();
    public static final EventHub instance = Companion;
    public static final EventHub INSTANCE = Companion;

    private static final String PREFS = "start_state";
    private static final String KEY_AGREED = "privacy_agreed";
    private static final String KEY_EVENT = "event";

    public enum Event {
        READY,
        TIMEOUT,
        LOGGED_IN
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Records the user's answer to the privacy terms. */
    public void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    /** Whether sign-in may go on: the privacy terms are agreed to. */
    public boolean isEnabled(Context context) {
        return isAgreed(context);
    }

    public boolean isAgreed(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    /** The event the current start ends in: READY once the terms are agreed to, else TIMEOUT. */
    public Event getEvent(Context context) {
        return isAgreed(context) ? Event.READY : Event.TIMEOUT;
    }

    public void saveEvent(Context context, Event event) {
        prefs(context).edit().putString(KEY_EVENT, event.name()).apply();
    }

    public boolean isReady(Context context) {
        return Event.READY.name().equals(prefs(context).getString(KEY_EVENT, null));
    }

    public boolean checkReady(Context context) {
        return isReady(context);
    }
}
