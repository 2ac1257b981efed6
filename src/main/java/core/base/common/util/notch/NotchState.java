package core.base.common.util.notch;

/** Whether the screen has a notch that the layout must keep clear of. */
public final class NotchState {
    public static final NotchState INSTANCE = new NotchState();
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
