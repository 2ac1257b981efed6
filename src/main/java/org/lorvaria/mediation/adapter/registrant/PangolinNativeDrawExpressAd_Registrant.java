/*
 * Supplies an AdapterRegistry with the PangolinNativeDrawExpressAd class and states MainThread as
 * its thread mode. The class has no fields, so every call returns the same result.
 */
package org.lorvaria.mediation.adapter.registrant;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import eiida.djdjdfjid.idoelf.ief.AdapterRegistry;
import eiida.djdjdfjid.idoelf.ief.AdapterRegistrant;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.pangolin.adapter.PangolinNativeDrawExpressAd;

/**
 * Glue class that registers the {@link PangolinNativeDrawExpressAd} adapter.
 */
@Keep
public final class PangolinNativeDrawExpressAd_Registrant implements AdapterRegistrant {

    @Override
    @Keep
    @MainThread
    @NonNull
    public final Adapter.ThreadMode initializeThread() {
        return Adapter.ThreadMode.MainThread;
    }

    @Override
    @Keep
    @MainThread
    public final void registerWith(@NonNull AdapterRegistry registry) {
        registry.registerAdapter(PangolinNativeDrawExpressAd.class);
    }
}
