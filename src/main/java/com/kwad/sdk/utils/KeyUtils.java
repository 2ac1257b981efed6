package com.kwad.sdk.utils;

import li.protect.strings.runtime.StringDecoder;

/**
 * The SDK's request keys; they are hidden strings and stay as the string stand-in gives them.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    public static String getKey(int index) {
        return StringDecoder.decode("");
    }
}
