/*
 * Saves and loads the lastTime and count of a ReportStats as JSON. The JsonParser methods cast the
 * model and pass it to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.stats.model.ReportStats;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ReportStatsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ReportStats) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((ReportStats) jsonModel, json);
    }

    public static void parseFields(ReportStats reportStats, JSONObject json) {
        if (json == null) {
            return;
        }
        // lastTime is a long and count is an int; either becomes 0 when its key is missing or not
        // numeric.
        reportStats.lastTime = json.optLong(StringDecoder.decrypt(""));
        reportStats.count = json.optInt(StringDecoder.decrypt(""));
    }

    public static JSONObject toJsonFields(ReportStats reportStats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long lastTime = reportStats.lastTime;
        // Only non-zero values are written. A ReportStats with both fields at 0 yields an object
        // without these keys, which parses back to the same zeros.
        if (lastTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), lastTime);
        }
        int count = reportStats.count;
        if (count != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), count);
        }
        return json;
    }
}
