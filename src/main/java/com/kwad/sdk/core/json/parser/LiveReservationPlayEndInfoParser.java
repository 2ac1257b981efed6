/*
 * Reads and writes the two button titles of a live-reservation play-end info as JSON strings.
 * Unlike the other parsers here, reading supplies its own fallback text for a missing key, and
 * writing puts both titles every time, with no check for empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jsonObject);
    }

    public static void parseFields(final AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The two-argument optString returns the decoded fallback only when the key is absent. No
        // check for the null marker follows, so whatever optString returns is stored directly.
        liveReservationPlayEndInfo.detailBtnTitle = jsonObject.optString(StringDecoder.decode(""),
                new String(StringDecoder.decode("")));
        liveReservationPlayEndInfo.reservationBtnTitle = jsonObject.optString(StringDecoder.decode(""),
                new String(StringDecoder.decode("")));
    }

    public static JSONObject toFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both keys are written unconditionally, so an empty title still goes into the output
        // under its key.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
                liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""),
                liveReservationPlayEndInfo.reservationBtnTitle);
        return jsonObject;
    }
}
