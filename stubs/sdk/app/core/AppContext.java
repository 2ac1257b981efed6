// Stand-in for the user SDK's context holder (outside code, not rebuilt): the application context.
package sdk.app.core;

import android.content.Context;

public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return support.app.context.AppContextHolder.getContext();
    }
}
