/*
 * Copies the five fields of an AdBid model to and from a JSONObject, keyed by strings returned by
 * StringDecoder.decode. parseJson and toJson only cast the generic JsonModel and delegate to the
 * static readFields and writeFields, so passing any other model type fails with
 * ClassCastException. Reading tolerates missing keys through the opt getters, and writing skips
 * zero numbers and null or empty strings, so a field absent on input stays absent after a
 * read-write round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdBidParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdBid) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdBid) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched rather than resetting it; otherwise every field is
     * overwritten, with absent or non-numeric keys yielding 0.
     */
    public static void readFields(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adBid.creativeId = jSONObject.optLong(StringDecoder.decode(""));
        adBid.ecpm = jSONObject.optLong(StringDecoder.decode(""));
        adBid.bidEcpm = jSONObject.optInt(StringDecoder.decode(""));
        // optString returns "null" for a JSON null; such values are stored as empty strings
        adBid.winNoticeUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null, and returns it. Example: creativeId 0
     * and winNoticeUrl "" add no keys, so an all-default model yields an empty object.
     */
    public static JSONObject writeFields(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adBid.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBid.bidEcpm);
        }
        if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBid.winNoticeUrl);
        }
        if (adBid.materialId != null && !adBid.materialId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBid.materialId);
        }
        return jSONObject;
    }
}
