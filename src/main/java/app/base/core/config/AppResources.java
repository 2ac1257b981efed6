package app.base.core.config;

import cn.fenvolor.R;

/** The app's resources under the names the storage helpers use. */
public final class AppResources {
    public static final int app_name = R.string.app_name;

    private AppResources() {
    }
}
