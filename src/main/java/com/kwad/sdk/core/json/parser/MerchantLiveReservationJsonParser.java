/*
 * Converts an AdMatrixInfo.MerchantLiveReservationInfo to and from JSON: three strings, a count,
 * two display flags, a list of strings and a nested play-end model. The scalar fields follow one
 * pattern: they are read with opt* defaults and written only when they differ from those defaults.
 * The list and the nested model work differently. Parsing rebuilds both on every non-null input,
 * and writing passes both to JsonUtils on every call, whatever they hold.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    public static void parseJson(AdMatrixInfo.MerchantLiveReservationInfo reservationInfo, JSONObject json) {
        if (json != null) {
            reservationInfo.title = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(reservationInfo.title)) {
                reservationInfo.title = "";
            }
            reservationInfo.userHeadUrl = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(reservationInfo.userHeadUrl)) {
                reservationInfo.userHeadUrl = "";
            }
            reservationInfo.bookUserCount = json.optInt(StringDecoder.decode(""));
            reservationInfo.liveStartTime = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(reservationInfo.liveStartTime)) {
                reservationInfo.liveStartTime = "";
            }
            reservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decode(""));
            // The list is replaced with a new empty one before reading, so a missing or non-array
            // key leaves an empty list rather than the previous entries.
            reservationInfo.bookUserUrlList = new ArrayList<>();
            JSONArray array = json.optJSONArray(StringDecoder.decode(""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON string. A number, an object or a JSON null
                    // element makes the String cast throw ClassCastException, which leaves the
                    // fields after it untouched.
                    reservationInfo.bookUserUrlList.add((String) array.opt(i));
                }
            }
            reservationInfo.displayBookCount = json.optBoolean(StringDecoder.decode(""));
            // A fresh play-end model is created and handed the sub-object, which optJSONObject
            // returns as null when the key is absent or not an object.
            reservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
            reservationInfo.playEndCard.parseJson(json.optJSONObject(StringDecoder.decode("")));
        }
    }

    public static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo reservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(reservationInfo.title == null || reservationInfo.title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), reservationInfo.title);
        }
        if (!(reservationInfo.userHeadUrl == null || reservationInfo.userHeadUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), reservationInfo.userHeadUrl);
        }
        if (reservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), reservationInfo.bookUserCount);
        }
        if (!(reservationInfo.liveStartTime == null || reservationInfo.liveStartTime.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), reservationInfo.liveStartTime);
        }
        if (reservationInfo.displayWeakCard) {
            JsonUtils.putValue(json, StringDecoder.decode(""), reservationInfo.displayWeakCard);
        }
        // Unlike the scalar fields above, the list is passed on with no empty or null check.
        JsonUtils.putValue(json, StringDecoder.decode(""), reservationInfo.bookUserUrlList);
        if (reservationInfo.displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decode(""), reservationInfo.displayBookCount);
        }
        // The nested play-end model is likewise handed to putJsonModel without a check.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), reservationInfo.playEndCard);
        return json;
    }
}
