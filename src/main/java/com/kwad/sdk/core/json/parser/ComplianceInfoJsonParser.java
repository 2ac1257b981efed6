/*
 * Converts an AdInfo.ComplianceInfo to and from a JSONObject holding four integer fields, with
 * each key taken from StringDecoder.decode. readFromJson and writeToJson cast the generic model
 * and hand off to the static parseJson and toJson, so passing any other JsonModel type throws
 * ClassCastException. Both directions treat 0 as not set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves the model as it was; otherwise all four fields are
     * overwritten, even when their keys are absent.
     */
    public static void parseJson(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number.
        complianceInfo.materialJumpType = jSONObject.optInt(StringDecoder.decode(""));
        complianceInfo.actionBarType = jSONObject.optInt(StringDecoder.decode(""));
        complianceInfo.describeBarType = jSONObject.optInt(StringDecoder.decode(""));
        complianceInfo.titleBarTextSwitch = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Values go into the given object, or into a new one when null is passed; the model itself
     * must not be null.
     */
    public static JSONObject toJson(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, actionBarType 0 writes no key, and parsing the result gives 0 again, so the
        // value survives the round trip.
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), complianceInfo.titleBarTextSwitch);
        }
        return jSONObject;
    }
}
