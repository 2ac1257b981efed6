/*
 * Answers the module-facing AppComponent queries from the platform: package name, label, version
 * data from PackageManager, the secure device id and the manufacturer. Where the platform supplies
 * no value, an empty string is returned in its place. A fixed ProviderConfig serves both getConfig
 * and the channel name, and one ActivityTracker is handed out for every context. attachActivity
 * and updateUi both record the last activity passed in, which getCurrentActivity returns; it stays
 * null until one of them is called.
 */
package fenvolor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;

import app.camera.ActivityTracker;
import app.startup.AppComponent;
import app.startup.ProviderConfig;
import com.music.MusicPhotoEditActivity;

/** The app's component: what the modules ask of the platform and the app's configuration. */
public final class AppComponentImpl implements AppComponent {
    /**
     * Built once per component; getChannelName reads its flavor, so the channel follows whatever
     * this config holds.
     */
    private final ProviderConfig config = new ProviderConfig("default", false);
    private Activity currentActivity;
    private final ActivityTracker tracker = new ActivityTracker();

    @Override
    public ProviderConfig getConfig() {
        return config;
    }

    @Override
    public String getAppId(Context context) {
        return context.getPackageName();
    }

    @Override
    public String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String getBuildId(Context context) {
        PackageInfo info = packageInfo(context);
        // versionCode is the int build number; when the package lookup fails, the build id is an
        // empty string rather than null.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    @Override
    public String getChannelName(Context context) {
        return config.flavor;
    }

    @Override
    public String getDeviceSerial(Context context) {
        // ANDROID_ID can come back null; callers get an empty string instead.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @Override
    public String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    @Override
    public List<String> getPackageNames(Context context) {
        return Collections.singletonList(context.getPackageName());
    }

    @Override
    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Both a missing package info and a null versionName give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void attachActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void updateUi(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public Object getTracker(Context context) {
        // The same tracker instance is returned for every context; the context is not consulted.
        return tracker;
    }

    @Override
    public void openMainSong(Activity activity) {
        MusicPhotoEditActivity.Companion.launch(activity, "");
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Looks up this app's own package with no extra flags; NameNotFoundException becomes null so
     * the callers above can fall back to an empty string.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
