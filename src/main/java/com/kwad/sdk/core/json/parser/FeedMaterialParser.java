/*
 * Copies a feed material record (type, URL, creative id) between a FeedPageInfo.MaterialInfo and a
 * JSONObject in both directions. parseJson and toJson cast the generic model and delegate to the
 * static parseFields and toFields, which read or write one key per field. Parsing turns missing
 * numbers into 0 and missing text into an empty string, and writing leaves out exactly those
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class FeedMaterialParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if any other kind of JsonModel is passed in.
        parseFields((FeedPageInfo.MaterialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((FeedPageInfo.MaterialInfo) jsonModel, jsonObject);
    }

    public static void parseFields(final FeedPageInfo.MaterialInfo materialInfo, JSONObject jsonObject) {
        // A null object leaves the model's current values untouched, whereas a merely missing key
        // resets its field to 0 or empty.
        if (jsonObject == null) {
            return;
        }
        materialInfo.materialType = jsonObject.optInt(StringDecoder.decode(""));
        materialInfo.materialUrl = jsonObject.optString(StringDecoder.decode(""));
        // optString returns the text "null" for a JSON null value, so that text is mapped back to
        // an empty string; a real string "null" is emptied as well.
        if (materialInfo.materialUrl.equals(JSONObject.NULL.toString())) {
            materialInfo.materialUrl = "";
        }
        materialInfo.creativeId = jsonObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject toFields(FeedPageInfo.MaterialInfo materialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero and empty values are skipped, so parsing the result again gives back the same
        // defaults from the absent keys.
        if (materialInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialInfo.materialType);
        }
        if (materialInfo.materialUrl != null && !materialInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialInfo.materialUrl);
        }
        if (materialInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialInfo.creativeId);
        }
        return jsonObject;
    }
}
