/*
 * Holds fixed integer identifiers as public static constants for the dialog code.
 */
package app.core.main.ui.dialog;

public final class ResourceIds {
    /**
     * This field is assigned in the static block rather than inline, so unlike the other two
     * fields it is not a compile-time constant and is read from this class at run time.
     */
    public static final int face_recognition;
    public static final int keep = 2131755024;
    public static final int zeus_keep_res_live = 2131755038;

    static {
        face_recognition = 2131755013;
    }
}
