/*
 * Serializes a commercial log model, holding its status, sub-code, error and extra fields, to JSON
 * and back, with the interface methods casting and delegating to static converters. Parsing
 * overwrites each field with its value or its org.json default, and serializing skips the fields
 * still at that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialLog;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class CommercialModelConverter implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((CommercialLog) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CommercialLog) jsonModel, json);
    }

    /**
     * A null json leaves model as it was.
     */
    public static void parseFromJson(CommercialLog model, JSONObject json) {
        if (json == null) {
            return;
        }
        // status, subCode, errorCode and extraCode fall back to 0 when their key is missing or
        // non-numeric.
        model.status = json.optInt(StringDecoder.decode(""));
        model.subCode = json.optInt(StringDecoder.decode(""));
        model.description = json.optString(StringDecoder.decode(""));
        // Maps a JSON null, which optString reads as the text null, to empty, matching the empty
        // check in toJson.
        if (JSONObject.NULL.toString().equals(model.description)) {
            model.description = "";
        }
        model.extraInfo = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.extraInfo)) {
            model.extraInfo = "";
        }
        model.errorCode = json.optInt(StringDecoder.decode(""));
        model.errorMsg = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.errorMsg)) {
            model.errorMsg = "";
        }
        model.extraCode = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(CommercialLog model, JSONObject json) {
        // Writes into json when one is given, else into a new object, and that same object is
        // returned.
        JSONObject target = json == null ? new JSONObject() : json;
        // A status of 0 writes no key, and parsing the output returns 0 through optInt, so the
        // model round-trips.
        if (model.status != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(""), model.status);
        }
        if (model.subCode != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(""), model.subCode);
        }
        if (model.description != null && !model.description.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decode(""), model.description);
        }
        if (model.extraInfo != null && !model.extraInfo.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decode(""), model.extraInfo);
        }
        if (model.errorCode != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(""), model.errorCode);
        }
        // Null and empty error messages are both omitted, and each parses back as an empty string.
        if (model.errorMsg != null && !model.errorMsg.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decode(""), model.errorMsg);
        }
        if (model.extraCode != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(""), model.extraCode);
        }
        return target;
    }
}
