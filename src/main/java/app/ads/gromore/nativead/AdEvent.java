package app.ads.gromore.nativead;

// An event of a native ad's state.
public interface AdEvent {
}
