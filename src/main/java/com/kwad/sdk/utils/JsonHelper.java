package com.kwad.sdk.utils;

/**
 * {@link JsonUtils} under the name some parsers use.
 */
public final class JsonHelper extends JsonUtils {

    private JsonHelper() {
    }
}
