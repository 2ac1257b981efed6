/*
 * Returns the application context held by AppContextHolder.AppHolder, for code that has none at
 * hand.
 */
package app.photo.studio.feature;

import android.content.Context;

/** The running application's context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return org.base.AppContextHolder.AppHolder.getContext();
    }
}
