package app.studio.base.main.user;

import android.content.Context;
import android.content.pm.PackageManager;

import app.base.core.util.storage.ChannelProvider;
import runtime.context.holder.AppHolder;

/** The user the reports name: id and name once signed in (none here), the app's version and channel. */
public final class UserInfo {
    public static final UserInfo current = new UserInfo();
    public String userId;
    public String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppVersion() {
        Context context = AppHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getChannel() {
        return ChannelProvider.getChannel();
    }
}
