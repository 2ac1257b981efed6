package com.kwad.sdk.core.security;

import java.util.Base64;

/**
 * Base64 coding of request and response bodies.
 */
final class Base64Codec {

    private Base64Codec() {
    }

    static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }

    static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }
}
