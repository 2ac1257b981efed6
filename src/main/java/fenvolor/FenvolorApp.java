package fenvolor;

import android.app.Application;

import app.startup.AppInitializer;
import base.common.AppConfig;
import base.context.app.AppHolder;
import cn.fenvolor.R;

/** The application class that the manifest names: hands the app's component and config to AppInitializer. */
public final class FenvolorApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.init(this);
        AppInitializer.INSTANCE.init(this, new AppComponentImpl(),
                new AppConfig(getString(R.string.privacy_policy_url), getString(R.string.data_sharing_list_url)));
    }
}
