package lib.core.module.base.tips;

/** Whether the home tips are held back (while another page is in front or the app exits). */
public final class TipVisibility {
    private static boolean suppressed;

    private TipVisibility() {
    }

    public static void setSuppressed(boolean value) {
        suppressed = value;
    }

    public static boolean isSuppressed() {
        return suppressed;
    }
}
