/*
 * Converts AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject, with the keys produced by
 * StringDecoder.decode. The four int fields are read with fallbacks parsed from decoded text and
 * are always written back. templateId is written only when it is non-empty, and a JSON null reads
 * back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a RewardVideoTaskInfo.
        parseFields((AdMatrixInfo.RewardVideoTaskInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardVideoTaskInfo) model, jSONObject);
    }

    public static void parseFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            rewardVideoTaskInfo.templateId = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
                rewardVideoTaskInfo.templateId = "";
            }
            // The fallback is parsed from decoded text by new Integer; if that text is not an
            // integer, a NumberFormatException stops the parse part-way, leaving the earlier
            // fields already set.
            rewardVideoTaskInfo.showTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoTaskInfo.duration = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoTaskInfo.taskType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoTaskInfo.thresholdTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        }
    }

    /**
     * Reuses the given object, or creates one when it is null, and returns it.
     */
    public static JSONObject writeFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.templateId);
        }
        // The int fields are written unconditionally: a zero left out would read back as the
        // fallback rather than 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoTaskInfo.thresholdTime);
        return jSONObject;
    }
}
