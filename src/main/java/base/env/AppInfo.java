package base.env;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The app-wide scope that error notices run in (main thread). */
public final class AppInfo {
    private static final CoroutineScope SCOPE = CoroutineScopeKt.MainScope();

    private AppInfo() {
    }

    public static CoroutineScope current() {
        return SCOPE;
    }
}
