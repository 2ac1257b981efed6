/*
 * Converts a NeoScanAggregationSceneInfo between JSON and its four boolean and two int fields,
 * with keys produced at runtime by StringDecoder. parseJson and toJson cast the generic model and
 * delegate to readFields and writeFields. Writing leaves out false and zero values, and reading
 * fills absent keys back with exactly those defaults, so a round trip keeps every field's value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AggregationSceneInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    /**
     * Null JSON leaves the model unchanged. Otherwise every field is overwritten: optBoolean
     * yields false and optInt yields 0 for a missing or unconvertible key, so a partial object
     * resets absent fields instead of keeping their old values. For example, JSON holding only
     * neoCountDownTime as 5 sets that field to 5, noActionTime to 0 and all four booleans to
     * false.
     */
    public static void readFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(StringDecoder.decode(""));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    /**
     * Only true booleans and nonzero ints are written, because readFields turns a missing key into
     * false or 0 anyway. A null target gets a fresh JSONObject, and the same object is returned.
     * An existing target keeps keys it already had, including ones this call skipped.
     */
    public static JSONObject writeFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), neoScanAggregationSceneInfo.mute);
        }
        return jSONObject;
    }
}
