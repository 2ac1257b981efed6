/*
 * Converts AdMatrixInfo.RewardWebTaskCloseInfo to and from a JSONObject, with the keys produced by
 * StringDecoder.decode. Both fields use plain org.json defaults, so writing skips "", null and 0,
 * and reading restores them.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardWebTaskCloseJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a RewardWebTaskCloseInfo.
        parseFields((AdMatrixInfo.RewardWebTaskCloseInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardWebTaskCloseInfo) model, jSONObject);
    }

    public static void parseFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        // A null source leaves both fields unchanged.
        if (jSONObject != null) {
            rewardWebTaskCloseInfo.templateId = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
                rewardWebTaskCloseInfo.templateId = "";
            }
            // A missing or non-numeric value gives 0, the same value that writeFields leaves out.
            rewardWebTaskCloseInfo.webConfirmCardType = jSONObject.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject writeFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardWebTaskCloseInfo.templateId);
        }
        // A 0 is not written, since reading a missing key yields 0 again.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return jSONObject;
    }
}
