/*
 * Reads and writes the single boolean flag of a RewardFlagInfo, with the JsonParser overrides
 * casting the model and delegating to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.bridge.model.RewardFlagInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        RewardFlagJsonParser2.parseRewardFlag((RewardFlagInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return RewardFlagJsonParser2.rewardFlagToJson((RewardFlagInfo) model, json);
    }

    public static void parseRewardFlag(RewardFlagInfo rewardFlag, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key reads as false.
        rewardFlag.enabled = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject rewardFlagToJson(RewardFlagInfo rewardFlag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // False is left out, and an absent key parses back to false, so the flag survives a round
        // trip; a passed-in json is filled in place and returned.
        if (rewardFlag.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), rewardFlag.enabled);
        }
        return json;
    }
}
