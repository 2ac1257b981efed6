package platform.component.state;

/** The state a tracked screen is in. */
public enum TrackedView {
    INACTIVE,
    ACTIVE
}
