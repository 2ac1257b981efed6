/*
 * Copies the int load type of a LoadTypeInfo to and from a JSONObject, through interface methods
 * that cast and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class LoadTypeJsonParser
        implements com.kwad.sdk.core.JsonParser {
    /**
     * The cast throws ClassCastException if the model is not a LoadTypeInfo.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((LoadTypeInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((LoadTypeInfo) object, jsonObject);
    }

    public static void parseJson(LoadTypeInfo loadTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value gives 0.
        loadTypeInfo.loadType = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(LoadTypeInfo loadTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A load type of 0 is omitted, which parseJson reads back as 0.
        if (loadTypeInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadTypeInfo.loadType);
        }
        return jsonObject;
    }
}
