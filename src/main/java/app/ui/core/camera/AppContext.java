/*
 * Hands out the application context held by AppContextHolder, for code that has no context of its
 * own.
 */
package app.ui.core.camera;

import android.content.Context;

import org.base.AppContextHolder;

/** The running application's context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return AppContextHolder.AppHolder.getContext();
    }
}
