/*
 * Copies an ad style model to and from JSON: five nested sub-models are passed to their own
 * parseJson, and one string and one boolean are read directly. The typed static methods do the
 * work; the interface overrides only cast and forward.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdStyleInfo} from and to JSON.
 */
public final class AdStyleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo) jsonModel, json);
    }

    /**
     * Returns early on a null object, leaving the model unchanged.
     */
    public static void parseJson(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each sub-model is rebuilt on every call, replacing earlier state even when its key is
        // missing.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.playableExtraData = json.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            // Empty text also matches what toJson omits, so after a round trip a JSON null and an
            // absent key both end up as an empty string.
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdStyleInfo adStyleInfo, JSONObject json) {
        // Adds to the given object, or to a new one when the argument is null, and returns it.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), adStyleInfo.playDetailInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adStyleInfo.playEndInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adStyleInfo.feedAdInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adStyleInfo.adBrowseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adStyleInfo.extraDisplayInfo);
        // Null and empty strings are both left out, matching the empty value the reader produces
        // for a missing key.
        if (!(adStyleInfo.playableExtraData == null || adStyleInfo.playableExtraData.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleInfo.playableExtraData);
        }
        // False is omitted because optBoolean reads a missing key as false.
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleInfo.slideClick);
        }
        return json;
    }
}
