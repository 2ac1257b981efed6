/*
 * Maps the play-end web card settings nested in AdStyleInfo to and from JSON, with
 * cast-and-delegate interface methods over static converters. Parsing reads two long type values,
 * card URL and data strings, a play count and two long timing values, defaulting each to 0 or
 * empty text. Serializing omits every field left at that default, so parsing the output restores
 * the same model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdWebCardInfoConverter implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    /**
     * Each assignment overwrites its field, and a null json leaves info unchanged.
     */
    public static void parseFromJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric value, which toJson then skips.
        info.typeLandscape = json.optLong(StringDecoder.decode(""));
        info.typePortrait = json.optLong(StringDecoder.decode(""));
        info.cardUrl = json.optString(StringDecoder.decode(""));
        // optString returns a JSON null as the text null, which is reset to empty here; a literal
        // string null is reset the same way.
        if (JSONObject.NULL.toString().equals(info.cardUrl)) {
            info.cardUrl = "";
        }
        info.cardData = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.cardData)) {
            info.cardData = "";
        }
        info.cardShowPlayCount = json.optInt(StringDecoder.decode(""));
        info.cardShowTime = json.optLong(StringDecoder.decode(""));
        info.cardDelayTime = json.optLong(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // typeLandscape and the other numeric fields are compared against 0, so a stored 0 is
        // dropped and optLong or optInt reads it back as 0.
        if (info.typeLandscape != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    info.typeLandscape);
        }
        if (info.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    info.typePortrait);
        }
        // Null and empty strings are both skipped, and either one parses back as an empty string.
        if (info.cardUrl != null && !info.cardUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.cardUrl);
        }
        if (info.cardData != null && !info.cardData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.cardData);
        }
        if (info.cardShowPlayCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    info.cardShowPlayCount);
        }
        if (info.cardShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    info.cardShowTime);
        }
        if (info.cardDelayTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    info.cardDelayTime);
        }
        return json;
    }
}
