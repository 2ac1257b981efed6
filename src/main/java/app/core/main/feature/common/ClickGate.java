package app.core.main.feature.common;

import app.core.base.ui.helper.ClickGuard;

/** Lets a click through unless one came just before (the app's click guard). */
public final class ClickGate {
    private ClickGate() {
    }

    public static boolean allow() {
        return ClickGuard.canClick();
    }
}
