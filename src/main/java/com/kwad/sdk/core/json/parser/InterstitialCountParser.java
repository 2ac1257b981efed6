/*
 * Persists an InterstitialCount, made of a last-time value and a count, as JSON and reads it back.
 * The JsonParser methods cast the model and forward it to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.stats.InterstitialCount;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class InterstitialCountParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialCount) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((InterstitialCount) jsonModel, json);
    }

    public static void parseFields(InterstitialCount interstitialCount, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or unconvertible values read as 0, so a record stored without a key comes back
        // as zero.
        interstitialCount.lastTime = json.optLong(StringDecoder.decrypt(""));
        interstitialCount.count = json.optInt(StringDecoder.decrypt(""));
    }

    /**
     * Returns the passed json after adding fields, or a new object when json is null.
     */
    public static JSONObject toJsonFields(InterstitialCount interstitialCount, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long lastTime = interstitialCount.lastTime;
        // Zero fields are omitted, and parseFields reads them back as 0, so the round trip keeps
        // both values.
        if (lastTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), lastTime);
        }
        int count = interstitialCount.count;
        if (count != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), count);
        }
        return json;
    }
}
