/*
 * Reads and writes an AdStatusInfo, which holds a cache flag, two long times, a download type and
 * a download size, to and from a JSONObject. parseJson and toJson cast the generic model and call
 * the static helpers. Reading skips a null object, and writing reuses the caller's object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class StatusInfoJson implements JsonParser  {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStatusInfo((AdStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toStatusInfoJson((AdStatusInfo) jsonModel, jSONObject);
    }

    public static void parseStatusInfo(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            adStatusInfo.loadFromCache = jSONObject.optBoolean(StringDecoder.decode(""));
            // optLong gives 0L for a missing key, which matches the values the writer leaves out.
            adStatusInfo.loadDataTime = jSONObject.optLong(StringDecoder.decode(""));
            adStatusInfo.downloadFinishTime = jSONObject.optLong(StringDecoder.decode(""));
            adStatusInfo.downloadType = jSONObject.optInt(StringDecoder.decode(""));
            adStatusInfo.downloadSize = jSONObject.optLong(StringDecoder.decode(""));
        }
    }

    public static JSONObject toStatusInfoJson(AdStatusInfo adStatusInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Each field is written only when it differs from its default: a downloadSize of 0 adds no
        // key and reads back as 0L.
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adStatusInfo.loadFromCache);
        }
        if (adStatusInfo.loadDataTime != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0L) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adStatusInfo.downloadSize);
        }
        return jSONObject2;
    }
}
