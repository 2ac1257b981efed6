/*
 * Converts an AdInfo.H5Config between its object form and a JSONObject: three int flags, one tag
 * tip string and one boolean switch, each under its own decoded key. The interface methods cast
 * and forward to the static pair. parseJson overwrites all five fields from opt lookups. toJson
 * writes only the fields that differ from what those lookups return for a missing key, so default
 * values survive a round trip as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class H5ConfigJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((AdInfo.H5Config) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((AdInfo.H5Config) object, jsonObject);
    }

    public static void parseJson(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing int key reads as 0, so a parse also clears any flag that an earlier parse had
        // set.
        h5Config.apiMisTouch = jsonObject.optInt(StringDecoder.decode(""));
        h5Config.apiAdTag = jsonObject.optInt(StringDecoder.decode(""));
        h5Config.apiBreathLamp = jsonObject.optInt(StringDecoder.decode(""));
        h5Config.tagTip = jsonObject.optString(StringDecoder.decode(""));
        // The literal text "null" that optString produces for a JSON null becomes an empty string.
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.apiBreathLamp);
        }
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.tagTip);
        }
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        return jsonObject;
    }
}
