/*
 * Reads and writes the single count field of a JsCounterParams through JsonParser, whose two
 * methods cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.JsCounterParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class JsCounterParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((JsCounterParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((JsCounterParams) model, jsonObject);
    }

    public static void parseFields(JsCounterParams jsCounterParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, which matches the 0 that
        // writeFields leaves out.
        jsCounterParams.count = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(JsCounterParams jsCounterParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int count = jsCounterParams.count;
        // A count of 0 is not written, so toJson on a fresh model can return an empty object.
        if (count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), count);
        }
        return jsonObject;
    }
}
