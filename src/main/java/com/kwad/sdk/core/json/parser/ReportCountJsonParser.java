/*
 * Reads and writes the two integer fields of an ExtraReporter.ExtraInfo to and from a JSONObject,
 * each under a key resolved at runtime through StringDecoder. The JsonParser methods cast the
 * generic model and pass it to the static helpers, so any other JsonModel type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ExtraReporter;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ReportCountJsonParser implements JsonParser {

    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        parseExtraInfo((ExtraReporter.ExtraInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return extraInfoToJson((ExtraReporter.ExtraInfo) model, json);
    }

    public static void parseExtraInfo(ExtraReporter.ExtraInfo extraInfo, JSONObject json) {
        // A null json leaves both fields unchanged; a missing key, or a value optInt cannot read
        // as a number, yields 0.
        if (json == null) {
            return;
        }
        extraInfo.reportCount = json.optInt(StringDecoder.decode(""));

        extraInfo.reportType = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject extraInfoToJson(ExtraReporter.ExtraInfo extraInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        // A zero value is not written, and parsing that output gives 0 again.
        if (extraInfo.reportCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), extraInfo.reportCount);
        }
        if (extraInfo.reportType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), extraInfo.reportType);
        }
        return json;
    }
}
