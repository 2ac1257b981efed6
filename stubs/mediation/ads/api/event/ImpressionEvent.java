// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): the tracked impression event.
package mediation.ads.api.event;

public final class ImpressionEvent {
    public static final ImpressionEvent INSTANCE = new ImpressionEvent();

    @Override
    public String toString() {
        return "impression";
    }
}
