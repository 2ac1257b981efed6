/*
 * Describes per-device and per-build facts (app id, name, build id, channel, serial, manufacturer,
 * package names, version) plus activity hooks. It keeps one registered implementation in
 * ServiceRegistry's services map under the PlatformInfo class key. The holder locks the registry's
 * shared lock around each map access. Its getter throws ServiceNotFoundException when nothing of
 * the right type is stored.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.UiThread;

import java.util.List;
import java.util.concurrent.locks.Lock;

public interface PlatformInfo {
    PlatformInfoHolder Companion = PlatformInfoHolder.INSTANCE;

    public static final class PlatformInfoHolder {
        public static final PlatformInfoHolder INSTANCE = new PlatformInfoHolder();

        /**
         * Each call stores under the same PlatformInfo.class key, so the getter sees the most
         * recent implementation set here.
         */
        public final void setPlatformInfo(PlatformInfo platformInfo) {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(PlatformInfo.class, platformInfo);
            } finally {
                lock.unlock();
            }
        }

        public final PlatformInfo getPlatformInfo() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object obj = ServiceRegistry.INSTANCE.getServices().get(PlatformInfo.class);
                if ((obj instanceof PlatformInfo ? obj : null) != null) {
                    return (PlatformInfo) obj;
                }
                String name = PlatformInfo.class.getName();
                throw new ServiceRegistry.ServiceNotFoundException(name);
            } finally {
                lock.unlock();
            }
        }
    }

    String getAppId(Context context);

    String getAppName(Context context);

    String getBuildId(Context context);

    String getChannelName(Context context);

    String getDeviceSerial(Context context);

    String getManufacturer(Context context);

    List<String> getPackageNames(Context context);

    String getVersionName(Context context);

    void init(Context context);

    @UiThread
    void attachActivity(Activity activity);

    void updateUi(Activity activity);
}
