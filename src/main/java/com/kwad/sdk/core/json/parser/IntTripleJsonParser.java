/*
 * Copies three int values of an IntTripleInfo to and from a JSONObject under separate decoded
 * keys; the interface methods cast the model and call the static parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StateDataHandler.IntTripleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class IntTripleJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((IntTripleInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((IntTripleInfo) object, jsonObject);
    }

    public static void parseJson(IntTripleInfo intTripleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt also converts numeric strings and truncates doubles, so 2.9 reads as 2, and a
        // missing or non-numeric value gives 0.
        intTripleInfo.value1 = jsonObject.optInt(StringDecoder.decode(""));
        intTripleInfo.value2 = jsonObject.optInt(StringDecoder.decode(""));
        intTripleInfo.value3 = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(IntTripleInfo intTripleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each zero value is left out; for example, values 5, 0, 7 write two keys, and parsing
        // them back restores 0 for the middle one.
        if (intTripleInfo.value1 != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intTripleInfo.value1);
        }
        if (intTripleInfo.value2 != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intTripleInfo.value2);
        }
        if (intTripleInfo.value3 != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intTripleInfo.value3);
        }
        return jsonObject;
    }
}
