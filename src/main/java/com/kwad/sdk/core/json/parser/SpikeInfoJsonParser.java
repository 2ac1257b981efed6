/*
 * Reads and writes a SpikeInfo's end time, sold stock and original stock against a JSONObject,
 * with each key taken from StringDecoder.decode at the point of use. The interface methods only
 * cast to AdProductInfo.SpikeInfo and forward to the static methods, which other code can call
 * directly with a typed model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SpikeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson2((AdProductInfo.SpikeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson2((AdProductInfo.SpikeInfo) model, jsonObject);
    }

    /**
     * Each field is overwritten on every call with a non-null object, so a key absent from the
     * input resets that field to 0 rather than keeping its old value.
     */
    public static void parseJson2(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        spikeInfo.endTime = jsonObject.optLong(StringDecoder.decode(""));
        spikeInfo.soldStock = jsonObject.optInt(StringDecoder.decode(""));
        spikeInfo.originalStock = jsonObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object, or into a new one when null, and returns it. Fields equal to 0
     * are omitted, so a sold stock of 0 produces no entry and reads back as 0.
     */
    public static JSONObject toJson2(AdProductInfo.SpikeInfo spikeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (spikeInfo.endTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), spikeInfo.originalStock);
        }
        return jsonObject;
    }
}
