/*
 * Converts a FullscreenInfo's two numeric fields, one long and one int, to and from a JSONObject;
 * the interface methods cast the model and delegate to the static parseFields and toFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.fullscreen.data.FullscreenInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class FullscreenInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((FullscreenInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((FullscreenInfo) jsonModel, jsonObject);
    }

    public static void parseFields(final FullscreenInfo fullscreenInfo, JSONObject jsonObject) {
        // Null input returns early and leaves both fields as they were.
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt yield 0 when the key is absent or its value cannot be read as a
        // number.
        fullscreenInfo.longValue = jsonObject.optLong(StringDecoder.decode(""));
        fullscreenInfo.intValue = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toFields(FullscreenInfo fullscreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A value of 0 is not written, which matches the 0 that parsing gives for an absent key. A
        // null target is replaced by a new object, and that object is the one returned.
        if (fullscreenInfo.longValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), fullscreenInfo.longValue);
        }
        if (fullscreenInfo.intValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), fullscreenInfo.intValue);
        }
        return jsonObject;
    }
}
