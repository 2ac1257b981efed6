/*
 * Converts a crash monitor configuration to and from an org.json object: four lists of strings, a
 * list of monitor entries, two integers and a decimal that have fallbacks, and one more integer.
 * Parsing rebuilds every list from scratch and hands each entry object to the entry's own
 * parseJson. Writing puts every list and every value with a fallback unconditionally, and skips
 * only the last integer when it is zero. The JsonParser overrides cast the generic model and call
 * the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorEntry;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class MonitorConfigJsonParser implements JsonParser {
    public static void parseJson(CrashMonitorInfo crashMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced before its array is read, so a missing key yields an empty list
        // rather than null or the contents of an earlier parse.
        crashMonitorInfo.firstStringList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Elements are cast straight to String, so a number or a JSON null element
                // (JSONObject.NULL) makes the cast throw ClassCastException and stops the parse
                // part-way, leaving later fields unchanged.
                crashMonitorInfo.firstStringList.add((String) optJSONArray.opt(i));
            }
        }
        crashMonitorInfo.secondStringList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashMonitorInfo.secondStringList.add((String) optJSONArray2.opt(i2));
            }
        }
        crashMonitorInfo.thirdStringList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashMonitorInfo.thirdStringList.add((String) optJSONArray3.opt(i3));
            }
        }
        crashMonitorInfo.fourthStringList = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                crashMonitorInfo.fourthStringList.add((String) optJSONArray4.opt(i4));
            }
        }
        crashMonitorInfo.entries = new ArrayList();
        JSONArray optJSONArray5 = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                MonitorEntry monitorEntry = new MonitorEntry();
                // Entries are created and appended in array order, and a non-object element
                // reaches the entry's parseJson as null.
                monitorEntry.parseJson(optJSONArray5.optJSONObject(i5));
                crashMonitorInfo.entries.add(monitorEntry);
            }
        }
        crashMonitorInfo.firstIntValue = jSONObject.optInt(StringDecoder.decode(""), Integer.valueOf(StringDecoder.decode("")).intValue());
        crashMonitorInfo.secondIntValue = jSONObject.optInt(StringDecoder.decode(""), Integer.valueOf(StringDecoder.decode("")).intValue());
        // The decimal falls back to a value parsed from decoded text when the key is missing or
        // cannot be read as a number.
        crashMonitorInfo.decimalValue = jSONObject.optDouble(StringDecoder.decode(""), Double.valueOf(StringDecoder.decode("")).doubleValue());
        // Unlike the preceding values this one has no fallback, so a missing key gives 0.
        crashMonitorInfo.extraIntValue = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(CrashMonitorInfo crashMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.firstStringList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.secondStringList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.thirdStringList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.fourthStringList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.entries);
        // Values that parse with a fallback are written even when zero, because leaving them out
        // would make the next parse return the fallback instead.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.firstIntValue);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.secondIntValue);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.decimalValue);
        // Zero can be skipped here because a missing key parses back to 0.
        if (crashMonitorInfo.extraIntValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), crashMonitorInfo.extraIntValue);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((CrashMonitorInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((CrashMonitorInfo) model, jSONObject);
    }
}
