/*
 * Maps the single int status of RewardStatusInfo to and from JSON; parseJson and toJson cast the
 * generic model and call the static readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardStatusModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class RewardStatusInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardStatusModel.RewardStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardStatusModel.RewardStatusInfo) jsonModel, jSONObject);
    }

    /**
     * Skips null JSON. A missing or non-numeric status becomes 0 through optInt, replacing any
     * earlier value.
     */
    public static void readFields(RewardStatusModel.RewardStatusInfo rewardStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardStatusInfo.status = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * A status of 0 is omitted, since readFields maps an absent key back to 0. A null target gets
     * a new JSONObject, which is returned.
     */
    public static JSONObject writeFields(RewardStatusModel.RewardStatusInfo rewardStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardStatusInfo.status);
        }
        return jSONObject;
    }
}
