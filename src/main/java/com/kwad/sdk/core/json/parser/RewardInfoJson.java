/*
 * Reads and writes reward-ad settings between an AdInfo.AdRewardInfo and a JSONObject, with
 * parseJson and toJson casting the generic model and passing it to the static helpers. Parsing
 * fills fields from keys and leaves the model unchanged when the JSON is null. Writing adds to the
 * caller's object or a new one, and leaves out fields that hold the value a missing key would
 * give, so the output reads back to the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class RewardInfoJson implements JsonParser  {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if another JsonModel subtype is passed, and the same
        // holds in toJson.
        parseRewardInfo((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toRewardInfoJson((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }

    public static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The fallback is parsed from a decoded string on every call, so a non-numeric value
            // would throw NumberFormatException and stop the remaining fields from being read.
            adRewardInfo.skipShowTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adRewardInfo.rewardTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adRewardInfo.showLandingPage = jSONObject.optInt(StringDecoder.decode(""));
            adRewardInfo.rewardVideoEndCardSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
            adRewardInfo.recommendAggregateSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
            // A new instance replaces any earlier one even when the nested object is missing, so
            // reparsing never keeps old callback settings.
            adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
            adRewardInfo.callBackStrategyInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        }
    }

    public static JSONObject toRewardInfoJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // These two fields are always written because parsing gives them an explicit fallback, and
        // a stored 0 that was left out could read back as that fallback instead.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRewardInfo.rewardTime);
        // A missing key gives 0, so leaving out 0 round-trips: showLandingPage 0 writes nothing
        // and parses back as 0.
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(""), adRewardInfo.callBackStrategyInfo);
        return jSONObject2;
    }
}
