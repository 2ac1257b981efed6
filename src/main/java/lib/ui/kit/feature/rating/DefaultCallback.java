package lib.ui.kit.feature.rating;

/** Keeps the rating page's last result (the stars given). */
public final class DefaultCallback {
    private static int calls;
    private static int lastValue;

    public void invoke(int value) {
        calls++;
        lastValue = value;
    }

    public static int getCalls() {
        return calls;
    }

    public static int getLastValue() {
        return lastValue;
    }
}
