/*
 * Reads and writes the lastTime, cycleCount and cycleDuration of an InterstitialCycle as JSON.
 * parseJson and toJson cast the generic model and defer to parseFields and toJsonFields, which use
 * matching decoded keys for each field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.stats.InterstitialCycle;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class InterstitialCycleParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((InterstitialCycle) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((InterstitialCycle) jsonModel, json);
    }

    /**
     * Returns without touching the model when json is null. Otherwise each field is overwritten,
     * with 0 for a missing key.
     */
    public static void parseFields(InterstitialCycle interstitialCycle, JSONObject json) {
        if (json == null) {
            return;
        }
        interstitialCycle.lastTime = json.optLong(StringDecoder.decrypt(""));
        // cycleCount and cycleDuration are ints, so optInt truncates a fractional number and gives
        // 0 for text that isn't numeric.
        interstitialCycle.cycleCount = json.optInt(StringDecoder.decrypt(""));
        interstitialCycle.cycleDuration = json.optInt(StringDecoder.decrypt(""));
    }

    public static JSONObject toJsonFields(InterstitialCycle interstitialCycle, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long lastTime = interstitialCycle.lastTime;
        // Each field is written only when non-zero, so an all-zero cycle serializes to an object
        // with none of these keys.
        if (lastTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), lastTime);
        }
        int cycleCount = interstitialCycle.cycleCount;
        if (cycleCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), cycleCount);
        }
        int cycleDuration = interstitialCycle.cycleDuration;
        if (cycleDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), cycleDuration);
        }
        return json;
    }
}
