/*
 * Reads and writes a RangerData.RangerDataItem, a name and a value string, through a JSONObject.
 * The interface methods cast the model and delegate to parseJson and toJson. Reading never leaves
 * a field null, and writing omits empty ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.RangerData;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RangerItemJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((RangerData.RangerDataItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RangerData.RangerDataItem) jsonModel, jSONObject);
    }

    /**
     * With a null object nothing changes; otherwise both fields are replaced.
     */
    public static void parseJson(RangerData.RangerDataItem rangerDataItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rangerDataItem.name = jSONObject.optString(StringDecoder.decode(""));
        // A JSON null, which optString may return as "null", and a literal "null" both become "".
        if (JSONObject.NULL.toString().equals(rangerDataItem.name)) {
            rangerDataItem.name = "";
        }
        rangerDataItem.value = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rangerDataItem.value)) {
            rangerDataItem.value = "";
        }
    }

    public static JSONObject toJson(RangerData.RangerDataItem rangerDataItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An item with name "" and value "v" writes only the value key, and reading that back
        // restores name as "".
        if (rangerDataItem.name != null && !rangerDataItem.name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerDataItem.name);
        }
        if (rangerDataItem.value != null && !rangerDataItem.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerDataItem.value);
        }
        return jSONObject;
    }
}
