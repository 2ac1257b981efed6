// Stand-in for the mediation SDK's ad API (outside ad service, not rebuilt): a tracked error event.
package mediation.ads.api.event;

public final class ErrorEvent {
    public final String error;

    public ErrorEvent(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "error:" + error;
    }
}
