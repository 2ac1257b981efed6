/*
 * Supplies the boolean that GiftResultActivity computes lazily and caches, by asking FeatureFlags
 * whether the feature is enabled.
 */
package fenvolor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.dwofo.idoelf.idoelf.FeatureFlags;

public final class LazyFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final LazyFlag instance = new LazyFlag();

    public LazyFlag() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return FeatureFlags.isEnabled();
    }
}
