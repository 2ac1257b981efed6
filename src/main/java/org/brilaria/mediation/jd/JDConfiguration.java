/*
 * Holds one process-wide JDConfiguration, created lazily by reflection from the class named in
 * IMPL_CLASS_QUALIFIED_NAME; callers reach it through getInstance and read the app id from the
 * subclass's getAppId.
 */
package org.brilaria.mediation.jd;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import li.ijodfili.idoelf.isajdi.fileol_2;

@Keep
public abstract class JDConfiguration {
    public static final String IMPL_CLASS_QUALIFIED_NAME = fileol_2.idoelf("");
    public static final String PARENT_CLASS_QUALIFIED_NAME = fileol_2.idoelf("");

    @NonNull
    public static final Object mLock = new Object();

    @Nullable
    public static volatile JDConfiguration sJDConfiguration;

    @Keep
    @NonNull
    public static JDConfiguration getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the second check under mLock stops two threads from both creating one.
        if (sJDConfiguration == null) {
            synchronized (mLock) {
                if (sJDConfiguration == null) {
                    try {
                        final Class<?> clazz = Class.forName(IMPL_CLASS_QUALIFIED_NAME);
                        final Object object = clazz.newInstance();
                        // Guava's checkArgument throws IllegalArgumentException for a class that
                        // does not extend JDConfiguration, before anything is stored.
                        Preconditions.checkArgument(object instanceof JDConfiguration, fileol_2.idoelf(""));
                        sJDConfiguration = (JDConfiguration) object;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        // Reflection failures are rethrown unchecked and leave the field null, so
                        // the next getInstance call tries again.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return sJDConfiguration;
    }

    @CheckResult
    @Keep
    @NonNull
    public abstract String getAppId();
}
