/*
 * Converts AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject, with the keys produced
 * by StringDecoder.decode. Five int fields are read with explicit fallbacks parsed from decoded
 * text. The nested styleInfo is delegated to its own parseJson and to JsonUtils.putJsonModel.
 * Writing always emits those five fallback-backed ints so that a stored zero survives a round
 * trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a RewardVideoInteractInfo.
        parseFields((AdMatrixInfo.RewardVideoInteractInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.RewardVideoInteractInfo) model, jSONObject);
    }

    public static void parseFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        // A null source leaves every field, including styleInfo, unchanged.
        if (jSONObject != null) {
            rewardVideoInteractInfo.templateId = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
                rewardVideoInteractInfo.templateId = "";
            }
            // The fallback is built by new Integer, which parses the decoded text and throws
            // NumberFormatException if that text is not a valid integer; the fallback applies only
            // when the key is missing or not numeric.
            rewardVideoInteractInfo.showTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoInteractInfo.duration = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoInteractInfo.rewardTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoInteractInfo.intervalShow = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoInteractInfo.dayMaxLimit = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            rewardVideoInteractInfo.style = jSONObject.optInt(StringDecoder.decode(""));
            rewardVideoInteractInfo.successfulMsg = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
                rewardVideoInteractInfo.successfulMsg = "";
            }
            rewardVideoInteractInfo.errorMsg = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
                rewardVideoInteractInfo.errorMsg = "";
            }
            // A new StyleInfo always replaces the old one before it is filled, even when the
            // nested object is absent and optJSONObject returns null.
            rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
            rewardVideoInteractInfo.styleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        }
    }

    /**
     * Mixes two rules: fields without a custom fallback are skipped at their defaults, while the
     * fallback-backed ints are always written.
     */
    public static JSONObject writeFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.templateId);
        }
        // Written even when zero, because leaving it out would make parseFields substitute its
        // fallback, turning a stored 0 into that fallback on the next read.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.dayMaxLimit);
        // style has no custom fallback, so a 0 can be left out and still reads back as 0.
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.style);
        }
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.errorMsg);
        }
        // Called without a null check, so what happens with a null styleInfo depends on
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), rewardVideoInteractInfo.styleInfo);
        return jSONObject;
    }
}
