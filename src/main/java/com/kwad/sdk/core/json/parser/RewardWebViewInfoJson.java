/*
 * Converts a RewardWebViewInfo model to and from a JSONObject. The JsonParser overrides cast and
 * delegate to static parseJson and toJson, which handle event, url, source, sceneId and pageType
 * strings, status and timeType ints, and a long duration. parseJson substitutes 0 or "" for
 * anything absent. toJson writes a field only when it differs from that default, so parsing the
 * output of toJson gives back the same field values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardWebViewInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The model must actually be a RewardWebViewInfo, or the cast throws ClassCastException.
        parseJson((RewardWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardWebViewInfo) jsonModel, json);
    }

    public static void parseJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // With a null object the method returns without touching the model, so its fields keep
        // whatever values they already held rather than being reset.
        if (json == null) {
            return;
        }
        rewardWebViewInfo.event = json.optString(StringDecoder.decode(""));
        // A JSON null arrives from optString as the string "null". It is normalized to "" here and
        // for every other string field below.
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        rewardWebViewInfo.status = json.optInt(StringDecoder.decode(""));
        rewardWebViewInfo.url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // optLong gives 0 for a missing or non-numeric duration. For example, {} leaves durationMs
        // at 0, which toJson would then omit.
        rewardWebViewInfo.durationMs = json.optLong(StringDecoder.decode(""));
        rewardWebViewInfo.timeType = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // The rewardWebViewInfo argument must be non-null, since its fields are read directly
        // below.
        JSONObject result = json == null ? new JSONObject() : json;
        String event = rewardWebViewInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardWebViewInfo.event);
        }
        int status = rewardWebViewInfo.status;
        // A status of 0 is not written, so a 0 status and an absent status are indistinguishable
        // after a round trip; both parse back to 0.
        if (status != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), status);
        }
        String url = rewardWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (pageType != null && !pageType.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rewardWebViewInfo.pageType);
        }
        long durationMs = rewardWebViewInfo.durationMs;
        // Checks the long value, so only an exact 0 is skipped. A negative duration is still
        // written.
        if (durationMs != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), durationMs);
        }
        int timeType = rewardWebViewInfo.timeType;
        if (timeType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), timeType);
        }
        return result;
    }
}
