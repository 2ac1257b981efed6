/*
 * Serializes a KeyValueInfo, a string key and an int value, to and from a JSONObject, with the
 * interface methods casting the model and forwarding to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.data.model.KeyValueInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class KeyValueJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((KeyValueInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((KeyValueInfo) object, jsonObject);
    }

    public static void parseJson(KeyValueInfo keyValueInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        keyValueInfo.key = jsonObject.optString(StringDecoder.decode(""));
        // optString returns the text "null" for a JSON null, and that is normalised to an empty
        // key.
        if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
            keyValueInfo.key = "";
        }
        // A missing or non-numeric value reads as 0.
        keyValueInfo.value = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(KeyValueInfo keyValueInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty or null key and a zero value are both omitted, so parsing the output restores
        // "" and 0.
        if (keyValueInfo.key != null && !keyValueInfo.key.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), keyValueInfo.key);
        }
        if (keyValueInfo.value != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), keyValueInfo.value);
        }
        return jsonObject;
    }
}
