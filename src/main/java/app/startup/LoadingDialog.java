/*
 * Declares a small dialog contract (show, showing check, show listener) and a factory that creates
 * it. The single factory lives in ServiceRegistry's shared services map under the DialogFactory
 * class key. Both writes and reads hold the registry's shared lock, so they do not interleave with
 * other holders using that lock.
 */
package app.startup;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LoadingDialog {

    public interface DialogFactory {
        DialogFactoryHolder Companion = DialogFactoryHolder.INSTANCE;

        LoadingDialog create(ComponentActivity componentActivity, Function0<Unit> onConfirm, Function0<Unit> onCancel);

        public static final class DialogFactoryHolder {
            public static final DialogFactoryHolder INSTANCE = new DialogFactoryHolder();

            public final void setDialogFactory(DialogFactory dialogFactory) {
                Lock lock = ServiceRegistry.INSTANCE.getLock();
                lock.lock();
                try {
                    ServiceRegistry.INSTANCE.getServices().put(DialogFactory.class, dialogFactory);
                } finally {
                    lock.unlock();
                }
            }

            /**
             * Returns the stored value only if it is a DialogFactory; a missing entry or one of
             * another type throws ServiceNotFoundException with the interface name, and finally
             * releases the lock on both paths.
             */
            public final DialogFactory getDialogFactory() {
                Lock lock = ServiceRegistry.INSTANCE.getLock();
                lock.lock();
                try {
                    Object obj = ServiceRegistry.INSTANCE.getServices().get(DialogFactory.class);
                    if ((obj instanceof DialogFactory ? obj : null) != null) {
                        return (DialogFactory) obj;
                    }
                    String name = DialogFactory.class.getName();
                    throw new ServiceRegistry.ServiceNotFoundException(name);
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    boolean isShowing();

    void setOnShowListener2(DialogInterface.OnShowListener onShowListener);

    void show();
}
