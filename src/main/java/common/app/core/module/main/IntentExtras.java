package common.app.core.module.main;

/** The extra that tells the import screen which page it is, and the page type that closes it. */
public final class IntentExtras {
    public static final String TYPE_KEY = "page_type";
    public static final int CLOSE_TYPE = 2;

    private IntentExtras() {
    }

    public static String getTypeKey() {
        return TYPE_KEY;
    }

    public static int getCloseType() {
        return CLOSE_TYPE;
    }
}
