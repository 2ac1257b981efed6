package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PreloadInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.AdPreloadInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdPreloadInfo) model, json);
    }

    public static void parseJson(AdInfo.AdPreloadInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.preloadId = json.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text of JSONObject.NULL and is turned into
        // an empty string here.
        if (JSONObject.NULL.toString().equals(model.preloadId)) {
            model.preloadId = "";
        }
        model.preloadType = json.optInt(StringDecoder.decode(""));
        // The fallback for missing tips is a fresh String built from the decoded text.
        model.preloadTips =
            json.optString(StringDecoder.decode(""),
                (String) new String(StringDecoder.decode("")));
        // The fallback is parsed from decoded text on every call, and text that is not a decimal
        // integer makes new Integer throw NumberFormatException.
        model.validityPeriod =
            json.optInt(StringDecoder.decode(""),
                (Integer) new Integer(StringDecoder.decode("")));
    }

    public static JSONObject toJson(AdInfo.AdPreloadInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.preloadId != null
            && !model.preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.preloadId);
        }
        if (model.preloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.preloadType);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""),
            model.preloadTips);
        JsonUtils.putValue(json, StringDecoder.decode(""),
            model.validityPeriod);
        return json;
    }
}
