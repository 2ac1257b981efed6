/*
 * Transfers the three string fields of an AdInfo.SmallAppJumpInfo to and from a JSONObject, with
 * the JsonParser overrides casting the model and delegating to the static pair. Each string is
 * read with optString and normalised to empty, and written only when non-null and non-empty, so an
 * unset field and an absent key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SmallAppJumpInfoJsonParser.parseSmallAppJumpInfo((AdInfo.SmallAppJumpInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SmallAppJumpInfoJsonParser.smallAppJumpInfoToJson((AdInfo.SmallAppJumpInfo) model, json);
    }

    public static void parseSmallAppJumpInfo(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        // A null object leaves all three fields as they were.
        if (json == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = json.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null, so each field folds that text to
        // empty; a literal "null" string is folded as well.
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    public static JSONObject smallAppJumpInfoToJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        // Without a target a new object is made; otherwise keys go into the caller's object, which
        // is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (!(smallAppJumpInfo.smallAppJumpUrl == null || smallAppJumpInfo.smallAppJumpUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), smallAppJumpInfo.smallAppJumpUrl);
        }
        if (!(smallAppJumpInfo.originId == null || smallAppJumpInfo.originId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), smallAppJumpInfo.originId);
        }
        if (!(smallAppJumpInfo.mediaSmallAppId == null || smallAppJumpInfo.mediaSmallAppId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), smallAppJumpInfo.mediaSmallAppId);
        }
        return json;
    }
}
