/*
 * Converts RewardTextInfo's three text fields to and from JSON; parseJson and toJson cast the
 * generic model and delegate to readFields and writeFields. All three fields are handled the same
 * way: each is read with optString and has the text "null" replaced by "", and each is written
 * only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class RewardTextInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardConfig.RewardTextInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardConfig.RewardTextInfo) jsonModel, jSONObject);
    }

    /**
     * Null JSON leaves the fields as they were. Otherwise each field is overwritten: a missing key
     * yields "", and a JSON null, which optString renders as "null", is replaced by "" as well.
     * For example, text1 null, text2 missing and text3 "abc" give "", "" and "abc".
     */
    public static void readFields(RewardConfig.RewardTextInfo rewardTextInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardTextInfo.text1 = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardTextInfo.text1)) {
            rewardTextInfo.text1 = "";
        }
        rewardTextInfo.text2 = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardTextInfo.text2)) {
            rewardTextInfo.text2 = "";
        }
        rewardTextInfo.text3 = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardTextInfo.text3)) {
            rewardTextInfo.text3 = "";
        }
    }

    /**
     * Null and empty texts are skipped, and readFields restores them as "". A null target is
     * replaced by a fresh JSONObject, and the written object is returned.
     */
    public static JSONObject writeFields(RewardConfig.RewardTextInfo rewardTextInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardTextInfo.text1 != null && !rewardTextInfo.text1.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardTextInfo.text1);
        }
        if (rewardTextInfo.text2 != null && !rewardTextInfo.text2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardTextInfo.text2);
        }
        if (rewardTextInfo.text3 != null && !rewardTextInfo.text3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardTextInfo.text3);
        }
        return jSONObject;
    }
}
