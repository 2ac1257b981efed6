package app.filter.core.module.feedback.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Sends a good rating to an app store: the store apps that can show this app's page, and
 * opening that page in one of them.
 */
public final class FeedbackHelper {

    public static final FeedbackHelper INSTANCE = new FeedbackHelper();

    private FeedbackHelper() {
    }

    private static Intent storePage(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    public boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package of a store app that shows this app's page, or "" when there is none. */
    public String getFeedbackPath(Context context) {
        List<ResolveInfo> stores = context.getPackageManager().queryIntentActivities(storePage(context), 0);
        return stores.isEmpty() ? "" : stores.get(0).activityInfo.packageName;
    }

    /** Opens this app's page in the given store app. */
    public void saveFeedback(Context context, String storePackage) {
        Intent intent = storePage(context).setPackage(storePackage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // the store went away meanwhile: nothing to open
        }
    }

    /** The store's name as the analytics event carries it. */
    public String encodeName(String packageName) {
        return Uri.encode(packageName);
    }
}
