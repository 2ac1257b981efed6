package app.common.core.module.receiver.event;

/** An app-wide event on the event bus; type 0: the system told the app to show its prompts. */
public final class AppEvent {
    private final int type;

    public AppEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
