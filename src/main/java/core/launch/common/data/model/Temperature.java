package core.launch.common.data.model;

/** How the app was started: a new process (COLD) or a process that was already running (HOT). */
public enum Temperature {
    COLD,
    HOT
}
