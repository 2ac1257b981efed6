/*
 * Carries the status and progress ints of a JsApiTypes.ProgressStatusParam in and out of JSON.
 * parseJson and toJson cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsApiTypes;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ProgressStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((JsApiTypes.ProgressStatusParam) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((JsApiTypes.ProgressStatusParam) jsonModel, json);
    }

    public static void parseFields(JsApiTypes.ProgressStatusParam progressStatusParam, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fields fall back to 0 when their keys are missing, replacing any earlier value.
        progressStatusParam.status = json.optInt(StringDecoder.decrypt(""));
        progressStatusParam.progress = json.optInt(StringDecoder.decrypt(""));
    }

    /**
     * Fills the given json, or a new object when json is null, and returns it.
     */
    public static JSONObject toJsonFields(JsApiTypes.ProgressStatusParam progressStatusParam, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero status or progress is not written, and parseFields turns the missing key back
        // into 0. For example, progress 0 with status 3 serializes to a single key.
        if (progressStatusParam.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), progressStatusParam.status);
        }
        if (progressStatusParam.progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), progressStatusParam.progress);
        }
        return json;
    }
}
