/*
 * Writes values into an org.json JSONObject and absorbs the checked JSONException. Before writing,
 * toJsonValue turns models into their toJson form, collections into arrays and maps into objects.
 * The putModel path skips null models, while putValue passes null through.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts values into a JSONObject without checked exceptions; models are written
 * through their own {@code toJson}, lists as arrays.
 */
public class JsonUtils {

    /**
     * The constructor is protected, not private, so JsonHelper can extend the class.
     */
    protected JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        // A null object or key makes the call do nothing and throw nothing.
        if (json == null || key == null) {
            return;
        }
        try {
            // With org.json, putting a null value removes the key instead of storing a null entry.
            json.put(key, toJsonValue(value));
        } catch (JSONException e) {
            // a NaN or infinite number: the key stays unset
        }
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        // A null model leaves any value already under the key untouched, whereas putValue with
        // null would remove it.
        if (model != null) {
            putValue(json, key, model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        // Elements are converted one by one, so a list of models becomes an array of their JSON,
        // and nested collections become nested arrays.
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Map) {
            // Map entries are passed to JSONObject as they are, without the model or collection
            // conversion used above.
            return new JSONObject((Map<?, ?>) value);
        }
        return value;
    }
}
