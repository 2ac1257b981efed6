/*
 * Maps an AdMatrixInfo.ShakeInfo to and from a JSONObject: two strings, two ints and a boolean,
 * with the JsonParser overrides casting the model and calling the static pair. Defaults (empty
 * text, 0, false) are omitted on write and come back on read, so a round trip keeps every field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        ShakeInfoJsonParser.parseShakeInfo((AdMatrixInfo.ShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return ShakeInfoJsonParser.shakeInfoToJson((AdMatrixInfo.ShakeInfo) model, json);
    }

    public static void parseShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        // A null object leaves the ShakeInfo untouched.
        if (json == null) {
            return;
        }
        shakeInfo.title = json.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null", folded here to empty.
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        shakeInfo.acceleration = json.optInt(StringDecoder.decode(""));
        // Missing keys give 0 for the ints and false for the flag.
        shakeInfo.clickDisabled = json.optBoolean(StringDecoder.decode(""));
        shakeInfo.componentIndex = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject shakeInfoToJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        // A null target gets a fresh object; a given one is filled in place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (!(shakeInfo.title == null || shakeInfo.title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), shakeInfo.title);
        }
        if (!(shakeInfo.subtitle == null || shakeInfo.subtitle.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), shakeInfo.subtitle);
        }
        // For example, acceleration 0 is left out entirely and parses back as 0.
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), shakeInfo.componentIndex);
        }
        return json;
    }
}
