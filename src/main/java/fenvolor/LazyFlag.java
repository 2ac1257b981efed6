package fenvolor;

import aooios.ojdo.efooe.idoelf;
import aooios.ojdo.ief.ii_2;

import li.dwofo.idoelf.idoelf.FeatureFlags;

public final class LazyFlag extends ii_2<Boolean> implements idoelf<Boolean> {
    public static final LazyFlag instance = new LazyFlag();

    public LazyFlag() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return FeatureFlags.isEnabled();
    }
}
