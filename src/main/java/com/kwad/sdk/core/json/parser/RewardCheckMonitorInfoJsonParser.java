/*
 * Copies the fields of a RewardCheckMonitorInfo between the object and a JSONObject. fromJson
 * reads eight values, and toJson writes back only those that are non-zero or non-empty, so parsing
 * and then serialising drops fields that were defaulted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((RewardCheckMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardCheckMonitorInfo) model, json);
    }

    public static void fromJson(RewardCheckMonitorInfo type, JSONObject json) {
        // A null object leaves every field as it was rather than resetting it to a default.
        if (json == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or the value cannot be converted, so
        // an absent number looks the same as an explicit 0.
        type.checkType = json.optInt(StringDecoder.decode(""));
        type.requestStatus = json.optInt(StringDecoder.decode(""));
        type.code = json.optInt(StringDecoder.decode(""));
        type.errorMsg = json.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null". This check maps that text, and also a
        // literal "null" string, to empty, so a JSON null value ends up as "", which toJson then
        // omits.
        if (JSONObject.NULL.toString().equals(type.errorMsg)) {
            type.errorMsg = "";
        }
        type.creativeId = json.optLong(StringDecoder.decode(""));
        type.dataLoadInterval = json.optLong(StringDecoder.decode(""));
        type.posId = json.optLong(StringDecoder.decode(""));
        type.enviType = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(RewardCheckMonitorInfo type, JSONObject json) {
        if (json == null) {
            // When the caller passes an object, the fields are added into it and that same
            // instance is returned.
            json = new JSONObject();
        }
        if (type.checkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.checkType);
        }
        if (type.requestStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.requestStatus);
        }
        if (type.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.code);
        }
        if (!(type.errorMsg == null || type.errorMsg.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.errorMsg);
        }
        if (type.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.creativeId);
        }
        if (type.dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.dataLoadInterval);
        }
        if (type.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.posId);
        }
        if (type.enviType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.enviType);
        }
        return json;
    }
}
