/*
 * Copies the fields of an ad style configuration between a JSON object and the model, in both
 * directions. The interface overrides cast the model and forward to the static methods, which
 * callers can also use directly. Reading uses optInt, optLong and optBoolean, so missing or
 * mistyped keys yield defaults instead of throwing, and two nested objects are passed to their own
 * parseJson. Writing follows the reading order and skips most zero or false values.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdStyleConfInfo} from and to JSON.
 */
public final class AdStyleConfInfoParser implements JsonParser {
    /**
     * Overrides the chain in JsonParser so callers holding only the interface reach the typed
     * reader; a model of any other type raises ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    public static void parseJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        // A null object leaves every field of the model as it was.
        if (json == null) {
            return;
        }
        // The fallback is parsed from text on each call and is used when the key is missing or not
        // a number.
        adStyleConfInfo.fullScreenSkipShowTime = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.closeDelaySeconds = json.optLong(StringDecoder.decode(""));
        adStyleConfInfo.playableCloseSeconds = json.optLong(StringDecoder.decode(""));
        adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(StringDecoder.decode(""));
        // A fresh nested instance replaces any earlier one even when the key is absent; in that
        // case optJSONObject passes null to its parseJson.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleConfInfo.adPushSwitch = json.optBoolean(StringDecoder.decode(""));
        adStyleConfInfo.adPushShowAfterTime = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.adPushIntervalTime = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(StringDecoder.decode(""));
        adStyleConfInfo.adPushDownloadJumpType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.actionBarType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.endCardType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.confirmCardType = json.optInt(StringDecoder.decode(""));
        adStyleConfInfo.innerAdType = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        // With a null argument a new object is made; otherwise fields are added to the caller's
        // object, and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // These fields are read with an explicit fallback, so they are written even when 0;
        // reading back then restores 0 rather than the fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero is omitted because reading a missing key with optLong also yields 0; for example,
        // closeDelaySeconds 0 writes nothing and reads back as 0.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.playableCloseSeconds);
        }
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.adPushShowAfterTime);
        }
        // Written unconditionally, like the first two fields, because its reader also has a
        // fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putModel(json, StringDecoder.decode(""), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adStyleConfInfo.innerAdType);
        }
        return json;
    }
}
