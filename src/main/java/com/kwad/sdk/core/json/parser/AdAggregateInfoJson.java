/*
 * Converts an AdInfo.AdAggregateInfo model to and from a JSONObject. The JsonParser instance
 * methods cast the generic JsonModel and forward to the static parseJson and toJson, which read or
 * write one int and two strings under keys produced by StringDecoder.decode. Reading fills
 * defaults for absent keys and writing omits default values, so a model whose fields are 0 or
 * empty serializes without those keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdAggregateInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed through the
        // generic interface.
        parseJson((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    public static void parseJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, which is the same value toJson
        // leaves out, so a missing type reads back as 0.
        adAggregateInfo.aggregateAdType = json.optInt(StringDecoder.decode(""));
        adAggregateInfo.upperTab = json.optString(StringDecoder.decode(""));
        // optString renders a JSON null as the text "null", and this maps it back to "". A real
        // string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    public static JSONObject toJson(AdInfo.AdAggregateInfo model, JSONObject jsonObject) {
        // A null target gets a fresh object. A supplied object is filled in place and returned, so
        // existing keys in it are kept or overwritten.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (model.aggregateAdType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), model.aggregateAdType);
        }
        if (model.upperTab != null && !model.upperTab.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), model.upperTab);
        }
        if (model.hotTagUrl != null && !model.hotTagUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), model.hotTagUrl);
        }
        return jsonObject;
    }
}
