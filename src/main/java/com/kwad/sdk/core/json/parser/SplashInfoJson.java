/*
 * Reads and writes splash-ad display settings of an AdInfo.AdSplashInfo, with parseJson and toJson
 * casting the generic model and calling the static helpers. Parsing reads ints, strings, a boolean
 * and a double, cleans up string values, and builds a nested cut-rule model. Writing reuses the
 * given object or creates one, always emits the fields parsed with an explicit fallback, and emits
 * the rest only when they differ from what a missing key gives.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class SplashInfoJson implements JsonParser  {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSplashInfo((AdInfo.AdSplashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toSplashInfoJson((AdInfo.AdSplashInfo) jsonModel, jSONObject);
    }

    public static void parseSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The fields read with an explicit fallback (logo position, mute, both display
            // durations and the click-button switch) are the ones the writer always emits, so a
            // stored 0 is not replaced by the fallback on reload.
            adSplashInfo.logoPosition = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adSplashInfo.mute = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adSplashInfo.skipType = jSONObject.optInt(StringDecoder.decode(""));
            adSplashInfo.skipTips = jSONObject.optString(StringDecoder.decode(""));
            // Any value whose text is null becomes "", the same value a missing key gives, and the
            // writer skips empty strings, so it is not written back.
            if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
                adSplashInfo.skipTips = "";
            }
            adSplashInfo.speakerMuteIconUrl = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
                adSplashInfo.speakerMuteIconUrl = "";
            }
            // The same cleanup as for the two strings above.
            adSplashInfo.speakerIconUrl = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
                adSplashInfo.speakerIconUrl = "";
            }
            adSplashInfo.imageDisplaySecond = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adSplashInfo.videoDisplaySecond = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adSplashInfo.countdownShow = jSONObject.optInt(StringDecoder.decode(""));
            adSplashInfo.fullScreenClickSwitch = jSONObject.optInt(StringDecoder.decode(""));
            adSplashInfo.skipButtonPosition = jSONObject.optInt(StringDecoder.decode(""));
            adSplashInfo.splashShowClickButtonSwitch = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adSplashInfo.skipSecond = jSONObject.optInt(StringDecoder.decode(""));
            adSplashInfo.impressionStatisticalChangeSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
            adSplashInfo.impressionLimitSize = jSONObject.optDouble(StringDecoder.decode(""));
            // A new instance is created even when the nested object is missing, so a reparse drops
            // any earlier cut rules.
            adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
            adSplashInfo.cutRuleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        }
    }

    public static JSONObject toSplashInfoJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject jSONObject) {
        // Reusing the caller's object keeps its other keys, and that object is returned.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.logoPosition);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.mute);
        if (adSplashInfo.skipType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.skipType);
        }
        // Null and empty strings are skipped: skipTips "" writes no key, and optString gives ""
        // again when the result is parsed.
        String skipTips = adSplashInfo.skipTips;
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.speakerIconUrl);
        }
        // Both durations are written even when 0, because parsing a missing key would yield the
        // fallback rather than 0.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.skipButtonPosition);
        }
        // Written without a check, unlike the fields around it, because it is parsed with an
        // explicit fallback.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.skipSecond);
        }
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        // Only an exact 0.0 is left out, and any other double, however small, is written.
        if (adSplashInfo.impressionLimitSize != 0.0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adSplashInfo.impressionLimitSize);
        }
        // Written from the instance that parsing always creates, under its own key as a nested
        // model.
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(""), adSplashInfo.cutRuleInfo);
        return jSONObject2;
    }
}
