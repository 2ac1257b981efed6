/*
 * Maps the five stage and timing values of a ReportTimingInfo to and from a JSONObject under
 * decoded keys. parseFields reads each value with optInt or optLong, so a missing key yields 0.
 * writeFields emits only non-zero values, so a field set to 0 is omitted and reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.report.ReportTimingInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TimingInfoJsonParser implements JsonParser {
    /**
     * Updates the given report in place. A null object leaves all five fields untouched rather
     * than zeroing them.
     */
    public static void parseFields(ReportTimingInfo reportTimingInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportTimingInfo.stage = jSONObject.optInt(StringDecoder.decode(""));
        reportTimingInfo.startTime = jSONObject.optLong(StringDecoder.decode(""));
        reportTimingInfo.loadCost = jSONObject.optLong(StringDecoder.decode(""));
        reportTimingInfo.renderCost = jSONObject.optLong(StringDecoder.decode(""));
        reportTimingInfo.showCost = jSONObject.optLong(StringDecoder.decode(""));
    }

    /**
     * Adds to the passed object when there is one, otherwise to a new one, and returns that
     * object. For example, a report with stage 2, startTime set and all costs 0 produces just two
     * entries.
     */
    public static JSONObject writeFields(ReportTimingInfo reportTimingInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportTimingInfo.stage != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportTimingInfo.stage);
        }
        if (reportTimingInfo.startTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportTimingInfo.startTime);
        }
        if (reportTimingInfo.loadCost != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportTimingInfo.loadCost);
        }
        if (reportTimingInfo.renderCost != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportTimingInfo.renderCost);
        }
        if (reportTimingInfo.showCost != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportTimingInfo.showCost);
        }
        return jSONObject;
    }

    /**
     * Casts to ReportTimingInfo, so any other JsonModel passed here throws ClassCastException.
     */
    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ReportTimingInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ReportTimingInfo) jsonModel, jSONObject);
    }
}
