/*
 * Copies the seven display strings of a CouponInfo to and from a JSONObject, with the interface
 * methods casting the model and deferring to the static methods. Parsing reads each string with
 * optString and turns a JSON null into an empty string. Serializing writes a string only when it
 * is non-null and non-empty. A field left out that way reads back as "" on the next parse, so
 * empty and null both come back as "".
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast requires a CouponInfo, and any other model type throws ClassCastException.
        parseCouponInfo((CouponInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCouponInfoJson((CouponInfo) jsonModel, jsonObject);
    }

    public static void parseCouponInfo(CouponInfo couponInfo, JSONObject jsonObject) {
        // A null object leaves every field as it was. Otherwise all seven fields are overwritten,
        // and a missing key becomes "" because that is optString's fallback.
        if (jsonObject == null) {
            return;
        }
        couponInfo.displayName = jsonObject.optString(decode(""));
        // The same rule holds for each field below: the text "null" becomes "", whether it came
        // from a JSON null or was sent as a string. For example, a JSON null under the name key
        // sets displayName to "".
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
    }

    public static JSONObject toCouponInfoJson(CouponInfo couponInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Keys are written into the given object when there is one and that object is
            // returned, so callers can merge these keys into JSON they already hold.
            jsonObject = new JSONObject();
        }
        // Both null and "" are skipped, so a field that parsing set to "" produces no key rather
        // than an empty value.
        if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponInfo.displayName);
        }
        if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponInfo.displayTitle);
        }
        if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponInfo.displayValue);
        }
        if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponInfo.displayBase);
        }
        if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponInfo.displayType);
        }
        if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponInfo.displayActionWords);
        }
        if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponInfo.displayDiscount);
        }
        return jsonObject;
    }
}
