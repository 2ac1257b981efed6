package com.kwad.sdk.service.api;

import android.content.Context;

/**
 * Hands the SDK the host's context.
 */
public interface ContextProvider {

    Context getContext();
}
