/*
 * Serializes a JsStatusParams, made of a double progress and an int status, to and from a
 * JSONObject through the static parseFields and writeFields that the JsonParser methods call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsAppStatusHandler.JsStatusParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class JsStatusParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((JsStatusParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((JsStatusParams) model, jsonObject);
    }

    public static void parseFields(JsStatusParams jsStatusParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble without a fallback returns NaN, not 0, when the key is missing or not numeric,
        // so progress has a different empty value from the int field.
        jsStatusParams.progress = jsonObject.optDouble(StringDecoder.decode(""));
        jsStatusParams.status = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(JsStatusParams jsStatusParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        double progress = jsStatusParams.progress;
        // Only a progress equal to 0.0 is skipped. -0.0 also compares equal and is skipped, while
        // 0.5 is written.
        if (progress != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), progress);
        }
        int status = jsStatusParams.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), status);
        }
        return jsonObject;
    }
}
