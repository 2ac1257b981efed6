package lib.core.module.base.home.prompt;

/** Time windows of the home prompts: a prompt shown less than a day ago is within its window. */
public final class TimeUtils {
    public static final long WINDOW_MS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    public static boolean isWithinWindow(long then, long now) {
        return now >= then && now - then < WINDOW_MS;
    }
}
