/*
 * Converts the insert-screen settings of an AdInfo, AdInfo.AdInsertScreenInfo, to and from a
 * JSONObject, using keys from StringDecoder.decode. The interface overrides cast and delegate to
 * the static methods. Two counters take their missing-key default from a decoded string parsed as
 * an Integer, and serialization writes exactly those two unconditionally; every other field is
 * skipped when it is false, zero or empty, matching what parsing yields for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class InsertScreenInfoHolder
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toInsertScreenInfoJson((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    /**
     * A null json leaves the model untouched; a non-null one overwrites every field below.
     */
    public static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing or non-boolean value.
        adInsertScreenInfo.cycleAggregateSwitch = json.optBoolean(StringDecoder.decode(""));
        // The fallback string is decoded and parsed on every call, even when the key is present,
        // because Java evaluates the argument first; new Integer throws NumberFormatException if
        // that string is not a decimal integer.
        adInsertScreenInfo.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")).intValue());
        adInsertScreenInfo.cycleAggregateStyle = json.optInt(StringDecoder.decode(""));
        adInsertScreenInfo.cycleAggregateInterval = json.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")).intValue());
        adInsertScreenInfo.autoCloseTime = json.optInt(StringDecoder.decode(""));
        adInsertScreenInfo.retainWindowStyle = json.optInt(StringDecoder.decode(""));
        adInsertScreenInfo.retainWindowText = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = json.optInt(StringDecoder.decode(""));
        adInsertScreenInfo.retainWindowDailyShowCount = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toInsertScreenInfoJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, since a missing key parses back as false.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Written even when zero, because a missing key would parse back as the decoded default
        // rather than as 0.
        JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.cycleAggregateStyle);
        }
        // Written unconditionally for the same reason as the daily show count above.
        JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.retainWindowStyle);
        }
        if (adInsertScreenInfo.retainWindowText != null && !adInsertScreenInfo.retainWindowText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return json;
    }
}
