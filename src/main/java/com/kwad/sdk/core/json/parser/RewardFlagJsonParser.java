/*
 * Converts the single boolean field of a RewardFlag to and from a JSONObject. The interface
 * methods cast the model and delegate to parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.config.model.RewardFlag;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((RewardFlag) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardFlag) jsonModel, jSONObject);
    }

    public static void parseJson(RewardFlag rewardFlag, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key or for a value it cannot read as a boolean.
        rewardFlag.enabled = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(RewardFlag rewardFlag, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, so a false flag and a missing key both read back as false.
        if (rewardFlag.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardFlag.enabled);
        }
        return jSONObject;
    }
}
