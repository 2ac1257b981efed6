package app.data.core.state.store;

/** The app's current ad-flow state (0: none, 1: the user chose to watch the ad again). */
public final class StateStore {
    public static final StateStore INSTANCE = new StateStore();
    private int state;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
