/*
 * Moves the integer id and status of a JsIdStatusParams between the model and a JSONObject;
 * parseJson and toJson cast the model and defer to parseFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsIdStatusHandler.JsIdStatusParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class JsIdStatusParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((JsIdStatusParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((JsIdStatusParams) model, jsonObject);
    }

    /**
     * Both fields use optInt, so a missing or non-numeric key reads as 0; a null jsonObject skips
     * parsing and keeps the earlier values.
     */
    public static void parseFields(JsIdStatusParams jsIdStatusParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsIdStatusParams.id = jsonObject.optInt(StringDecoder.decode(""));
        jsIdStatusParams.status = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(JsIdStatusParams jsIdStatusParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int id = jsIdStatusParams.id;
        // A zero id or status is omitted. For example, id 7 with status 0 yields an object holding
        // only the id key.
        if (id != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), id);
        }
        int status = jsIdStatusParams.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), status);
        }
        return jsonObject;
    }
}
