/*
 * Converts an AdStyleInfo.PlayEndInfo, two int fields and two nested models, between its fields
 * and a JSONObject. The JsonParser methods cast and delegate to the static readJson and writeJson,
 * which pair up: ints equal to 0 are not written and read back as 0 through optInt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class PlayEndInfoConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        readJson((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    public static void readJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playEndInfo.type = json.optInt(StringDecoder.decode(""));
        playEndInfo.showLandingPage3 = json.optInt(StringDecoder.decode(""));
        // New AdWebCardInfo and EndTopToolBarInfo instances are made on every non-null read, and
        // each parses its own sub-object, which is null if the key is absent or not an object.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject writeJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playEndInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type);
        }
        int showLandingPage3 = playEndInfo.showLandingPage3;
        if (showLandingPage3 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), showLandingPage3);
        }
        // The nested models are passed to putModel without the zero checks used for the ints.
        JsonUtils.putModel(json, StringDecoder.decode(""), playEndInfo.adWebCardInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), playEndInfo.endTopToolBarInfo);
        return json;
    }
}
