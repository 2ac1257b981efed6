/*
 * Maps the boolean end-card switch of an AdInfo.FullScreenVideoInfo to and from a JSONObject,
 * through interface methods that cast and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class FullScreenVideoInfoJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((AdInfo.FullScreenVideoInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((AdInfo.FullScreenVideoInfo) object, jsonObject);
    }

    public static void parseJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean yields false for a missing key, and it also accepts the strings "true" or
        // "false" in any letter case.
        fullScreenVideoInfo.fullScreenEndCardSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written, so false round-trips as an absent key that reads back as false.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(""), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return jsonObject;
    }
}
