/*
 * Counts calls and keeps the last value passed in; both fields are static, so every instance adds
 * to the same totals.
 */
package lib.ui.kit.feature.rating;

/** Counts the rating page's closings. */
public final class CloseCallback {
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
