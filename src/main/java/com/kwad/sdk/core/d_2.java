package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * {@link JsonParser} under its short name: {@code a} reads, {@code b} writes.
 */
public interface d_2 extends JsonParser {

    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);

    @Override
    default void parseJson(JsonModel model, JSONObject json) {
        a(model, json);
    }

    @Override
    default JSONObject toJson(JsonModel model, JSONObject json) {
        return b(model, json);
    }
}
