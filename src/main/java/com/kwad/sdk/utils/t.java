package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

/**
 * {@link JsonUtils} under its short name; {@code a} puts a model.
 */
public final class t extends JsonUtils {

    private t() {
    }

    public static void a(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }
}
