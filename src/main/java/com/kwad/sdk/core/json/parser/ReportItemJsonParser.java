/*
 * Moves a ReportItem between a JSONObject and its fields: two long identifiers, two integer
 * counters and a source string. readFromJson and writeToJson cast the model and call the static
 * parseJson and toJson. Both methods treat 0 and "" as not set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportItem;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ReportItemJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((ReportItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ReportItem) jsonModel, jSONObject);
    }

    public static void parseJson(ReportItem reportItem, JSONObject jSONObject) {
        // A null object skips all reads and leaves the item unchanged.
        if (jSONObject != null) {
            // optLong reads a 64-bit value, so identifiers beyond the int range keep their value;
            // a missing key gives 0.
            reportItem.llsid = jSONObject.optLong(StringDecoder.decode(""));
            reportItem.creativeId = jSONObject.optLong(StringDecoder.decode(""));
            reportItem.score = jSONObject.optInt(StringDecoder.decode(""));
            reportItem.auctionCount = jSONObject.optInt(StringDecoder.decode(""));
            reportItem.source = jSONObject.optString(StringDecoder.decode(""));
            // Turns a JSON null or the text "null" into "", so source is never null after parsing.
            if (JSONObject.NULL.toString().equals(reportItem.source)) {
                reportItem.source = "";
            }
        }
    }

    public static JSONObject toJson(ReportItem reportItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out. For example, an item with llsid 0 and score 5 writes only the
        // score key, and parsing that output gives llsid 0 again.
        if (reportItem.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportItem.llsid);
        }
        if (reportItem.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportItem.creativeId);
        }
        if (reportItem.score != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportItem.score);
        }
        if (reportItem.auctionCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportItem.auctionCount);
        }
        if (reportItem.source != null && !reportItem.source.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportItem.source);
        }
        return jSONObject;
    }
}
