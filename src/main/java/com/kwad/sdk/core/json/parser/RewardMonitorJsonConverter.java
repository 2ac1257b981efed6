/*
 * Converts a RewardMonitorInfo to and from a JSONObject, one key per field, with every key
 * produced at the call site by StringDecoder.decode. The JsonParser methods cast the generic
 * JsonModel and delegate to the static parseFields and writeFields, which can also be called
 * directly. Reading fills every field from the object, using org.json's defaults for absent keys.
 * Writing skips fields left at their default, so a round trip gives back the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no state, so one instance can be shared and its methods called in any order.
 */
public final class RewardMonitorJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a RewardMonitorInfo.
        parseFields((RewardMonitorInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((RewardMonitorInfo) model, jSONObject);
    }

    /**
     * Overwrites every field of rewardMonitorInfo from jSONObject; fields whose keys are missing
     * get org.json defaults rather than keeping their old values.
     */
    public static void parseFields(RewardMonitorInfo rewardMonitorInfo, JSONObject jSONObject) {
        // A null source leaves rewardMonitorInfo untouched instead of resetting it.
        if (jSONObject != null) {
            // optInt gives 0 when the key is absent or its value cannot be read as a number, so a
            // missing entry and an explicit 0 look the same afterwards.
            rewardMonitorInfo.loadType = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.loadStatus = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.adCount = jSONObject.optInt(StringDecoder.decode(""));
            // optLong behaves the same way, giving 0L for an absent or non-numeric value.
            rewardMonitorInfo.loadDataDuration = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.downloadDuration = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.totalDuration = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.downloadType = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.downloadSize = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.errorCode = jSONObject.optInt(StringDecoder.decode(""));
            // optString gives "" for a missing key but the text "null" for a JSON null value.
            rewardMonitorInfo.errorMsg = jSONObject.optString(StringDecoder.decode(""));
            // Maps that "null" text to "", so a JSON null and an absent key both end up as an
            // empty string.
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.errorMsg)) {
                rewardMonitorInfo.errorMsg = "";
            }
            rewardMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.videoUrl = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
                rewardMonitorInfo.videoUrl = "";
            }
            rewardMonitorInfo.videoDuration = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.dataLoadInterval = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.dataDownloadInterval = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.adSceneType = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.renderDuration = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.currentDuration = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.pageStatus = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.rewardType = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.taskType = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.taskStep = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.posId = jSONObject.optLong(StringDecoder.decode(""));
            rewardMonitorInfo.materialType = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.callbackType = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
                rewardMonitorInfo.callbackType = "";
            }
            // optBoolean gives false when the key is absent or the value is not a boolean.
            rewardMonitorInfo.enableRewardLayoutOptimise = jSONObject.optBoolean(StringDecoder.decode(""));
            rewardMonitorInfo.enableFullscreenLayoutOptimise = jSONObject.optBoolean(StringDecoder.decode(""));
            rewardMonitorInfo.rewardTaskType = jSONObject.optInt(StringDecoder.decode(""));
            rewardMonitorInfo.interceptReason = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
                rewardMonitorInfo.interceptReason = "";
            }
        }
    }

    /**
     * Writes only fields that differ from what parseFields would produce for a missing key, so
     * absent keys mean default values; a null rewardMonitorInfo causes a NullPointerException on
     * the first field read.
     */
    public static JSONObject writeFields(RewardMonitorInfo rewardMonitorInfo, JSONObject jSONObject) {
        // With no target given, a fresh object is built and returned; otherwise the keys are added
        // to the caller's object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero is left out because reading it back gives 0 anyway; for example, loadType 0
        // writes nothing, and parseFields then restores 0.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.adCount);
        }
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.errorCode);
        }
        // Null and empty strings are both skipped, and both read back as "".
        if (rewardMonitorInfo.errorMsg != null && !rewardMonitorInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.errorMsg);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.creativeId);
        }
        if (rewardMonitorInfo.videoUrl != null && !rewardMonitorInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.pageStatus);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.materialType);
        }
        if (rewardMonitorInfo.callbackType != null && !rewardMonitorInfo.callbackType.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.callbackType);
        }
        // Only true is written; false is left out, since optBoolean returns false for a missing
        // key.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.interceptReason != null && !rewardMonitorInfo.interceptReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rewardMonitorInfo.interceptReason);
        }
        // Returns the same instance that was passed in, or the new one built above.
        return jSONObject;
    }
}
