/*
 * Converts a block event record to and from an org.json object: its durations, thresholds,
 * activity and process names, and a list of sampled stack entries. Parsing fills the scalar fields
 * first, then builds each list entry by handing its element to the entry's own parseJson. Writing
 * mirrors this and leaves out zero or empty values, except the two fields that parse with a
 * non-zero fallback and the sample list. The JsonParser overrides cast the generic model and
 * delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class BlockEventJsonParser implements JsonParser {
    public static void parseJson(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockEvent.blockDuration = jSONObject.optLong(StringDecoder.decode(""));
        // Both thresholds fall back to a number parsed from decoded text when the key is missing
        // or unreadable, unlike the other long fields, which fall back to 0.
        blockEvent.blockTimeThreshold = jSONObject.optLong(StringDecoder.decode(""), Long.valueOf(StringDecoder.decode("")).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(StringDecoder.decode(""), Long.valueOf(StringDecoder.decode("")).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(StringDecoder.decode(""));
        blockEvent.currentActivity = jSONObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced with a fresh one even when the array key is missing, so after a
        // non-null parse it is never null and holds nothing from an earlier parse.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.BlockEventEntry blockEventEntry = new BlockEvent.BlockEventEntry();
                // Each element is parsed into a new entry and appended in array order; for an
                // element that is not an object, optJSONObject hands null to the entry's
                // parseJson.
                blockEventEntry.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(blockEventEntry);
            }
        }
    }

    public static JSONObject toJson(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.blockDuration);
        }
        // Written even when zero, because a missing key would parse back to the decoded fallback
        // rather than to the stored value.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.calcBlockOverhead);
        }
        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.currentActivity);
        }
        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.processName);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.stackTraceSample);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((BlockEvent) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((BlockEvent) model, jSONObject);
    }
}
