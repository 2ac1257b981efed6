/*
 * Hands the PangolinNativeDrawAd class to an AdapterRegistry and reports a fixed MainThread thread
 * mode. Both methods are marked @MainThread, so lint expects callers to run them on the Android UI
 * thread.
 */
package org.lorvaria.mediation.adapter.registrant;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import eiida.djdjdfjid.idoelf.ief.AdapterRegistry;
import eiida.djdjdfjid.idoelf.ief.AdapterRegistrant;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.pangolin.adapter.PangolinNativeDrawAd;

/**
 * Glue class that registers the {@link PangolinNativeDrawAd} adapter.
 */
@Keep
public final class PangolinNativeDrawAd_Registrant implements AdapterRegistrant {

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
        // Passes the class object rather than an instance, so this registrant never creates an
        // adapter itself.
        registry.registerAdapter(PangolinNativeDrawAd.class);
    }
}
