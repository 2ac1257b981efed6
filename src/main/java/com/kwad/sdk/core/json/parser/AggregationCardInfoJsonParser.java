/*
 * Copies the three scheduling fields of an AdMatrixInfo.AggregationCardInfo between the model and
 * a JSONObject. The JsonParser entry points cast the model and delegate to the static parseFields
 * and writeFields. Zero counters are left out of the output and read back as 0, so they survive a
 * round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AggregationCardInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.AggregationCardInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.AggregationCardInfo) model, jsonObject);
    }

    public static void parseFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        aggregationCardInfo.changeTime = jsonObject.optInt(StringDecoder.decode(""));
        aggregationCardInfo.maxTimesPerDay = jsonObject.optInt(StringDecoder.decode(""));
        // Unlike the two int fields, intervalTime falls back to a parsed default rather than 0
        // when its key is missing or not numeric.
        aggregationCardInfo.intervalTime = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
    }

    public static JSONObject writeFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), aggregationCardInfo.maxTimesPerDay);
        }
        // intervalTime is written unconditionally, even when it is 0, so its key always appears in
        // the output.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), aggregationCardInfo.intervalTime);
        return jsonObject;
    }
}
