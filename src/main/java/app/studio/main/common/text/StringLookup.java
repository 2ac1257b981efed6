package app.studio.main.common.text;

import runtime.context.holder.AppHolder;

/** Reads a string resource from the running application. */
public final class StringLookup {
    private StringLookup() {
    }

    public static String getString(int resId) {
        return AppHolder.getContext().getString(resId);
    }
}
