/*
 * Reads and writes a callback strategy model, made of two millisecond settings and two switches,
 * as an org.json object. The millisecond fields have fallbacks parsed from decoded text, so they
 * are always written, while the switches are written only when true. The JsonParser overrides cast
 * the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class CallBackStrategyInfoJsonParser implements JsonParser {
    public static void parseJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key takes the fallback, and a decimal such as 1500.8 is
        // truncated to 1500.
        callBackStrategyInfo.impressionCheckMs = jSONObject.optInt(StringDecoder.decode(""), Integer.valueOf(StringDecoder.decode("")).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jSONObject.optInt(StringDecoder.decode(""), Integer.valueOf(StringDecoder.decode("")).intValue());
        callBackStrategyInfo.serverCheckSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
        callBackStrategyInfo.rewardAdvanceSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written unconditionally so that a stored zero survives a round trip instead of turning
        // into the fallback on the next parse.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), callBackStrategyInfo.callBackAdvanceMs);
        // Each switch is written only when true, because false is what parsing yields for a
        // missing key.
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((AdInfo.CallBackStrategyInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((AdInfo.CallBackStrategyInfo) model, jSONObject);
    }
}
