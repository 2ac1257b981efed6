/*
 * Stores and restores the last show time and show count of an InterstitialInfo through JSON. The
 * JsonParser methods cast the model and hand it off to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.info.InterstitialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class InterstitialInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((InterstitialInfo) jsonModel, json);
    }

    public static void parseFields(InterstitialInfo interstitialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // lastShowTime is read as a long, so values beyond int range survive; a missing key gives
        // 0.
        interstitialInfo.lastShowTime = json.optLong(StringDecoder.decrypt(""));
        interstitialInfo.showCount = json.optInt(StringDecoder.decrypt(""));
    }

    /**
     * Adds to the given json, or creates one when it is null.
     */
    public static JSONObject toJsonFields(InterstitialInfo interstitialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long lastShowTime = interstitialInfo.lastShowTime;
        // Zero values are left out, matching the 0 that parseFields reads for an absent key.
        if (lastShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), lastShowTime);
        }
        int showCount = interstitialInfo.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), showCount);
        }
        return json;
    }
}
