/*
 * Reads and writes the single nested monitor section of a CrashMonitorConfig. Parsing a non-null
 * object builds a fresh CrashMonitorInfo and hands it the sub-object under the decoded key;
 * optJSONObject returns null when that key is absent or not an object. Writing passes the nested
 * model to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.model.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((CrashMonitorConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CrashMonitorConfig) model, json);
    }

    public static void parseJson(CrashMonitorConfig crashMonitorConfig, JSONObject json) {
        if (json != null) {
            // A non-null json replaces any earlier monitorInfo, even when the nested key is
            // missing.
            crashMonitorConfig.monitorInfo = new CrashMonitorInfo();
            crashMonitorConfig.monitorInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        }
    }

    public static JSONObject toJson(CrashMonitorConfig crashMonitorConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), crashMonitorConfig.monitorInfo);
        return json;
    }
}
