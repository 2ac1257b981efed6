/*
 * Converts a PlayableExtraData, which holds one string, between the model and a JSONObject; the
 * JsonParser methods cast the generic model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.playable.PlayableExtraData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class PlayableExtraDataConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        readJson((PlayableExtraData) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((PlayableExtraData) jsonModel, json);
    }

    public static void readJson(PlayableExtraData extraData, JSONObject json) {
        // A null object returns at once and leaves the string as it was.
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null, which is stored as empty
        extraData.playableExtraData = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(extraData.playableExtraData)) {
            extraData.playableExtraData = "";
        }
    }

    public static JSONObject writeJson(PlayableExtraData extraData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String playableExtraData = extraData.playableExtraData;
        // Null and empty values are not written, since readJson maps an absent key to an empty
        // string; for example an empty field yields the caller's object unchanged, or a new empty
        // one.
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), extraData.playableExtraData);
        }
        return json;
    }
}
