/*
 * Copies the single long creative id of a CreativeIdInfo to and from a JSONObject, with the
 * interface methods casting and forwarding to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class CreativeIdJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((CreativeIdInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((CreativeIdInfo) object, jsonObject);
    }

    public static void parseJson(CreativeIdInfo creativeIdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // When the decoded key is absent or not numeric, optLong falls back to a value parsed from
        // a second decoded string instead of 0.
        creativeIdInfo.creativeId = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
    }

    public static JSONObject toJson(CreativeIdInfo creativeIdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the zero-skipping parsers, the id is written even when it is 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), creativeIdInfo.creativeId);
        return jsonObject;
    }
}
