/*
 * A field-less AdEvent, with INSTANCE offering one shared object for callers.
 */
package app.ads.gromore.nativead;

public final class EmptyAdListener implements AdEvent {
    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    public EmptyAdListener() {
    }
}
