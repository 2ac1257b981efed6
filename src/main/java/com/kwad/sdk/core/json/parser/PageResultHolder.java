/*
 * Converts a PageResult's ad style, result code and error message to and from a JSONObject.
 * fromJson and toJson cast the JsonModel to PageResult and delegate to the static parseJson and
 * writeJson. Fields equal to their defaults (0 or an empty message) are not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.page.result.PageResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class PageResultHolder implements JsonParser {

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        parseJson((PageResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((PageResult) model, json);
    }

    public static void parseJson(PageResult object, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, the same value writeJson skips, so an
        // omitted field reads back unchanged.
        object.adStyle = json.optInt(StringDecoder.decode(""));
        object.resultCode = json.optInt(StringDecoder.decode(""));
        object.errorMsg = json.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"; this maps it back to an empty message.
        if (JSONObject.NULL.toString().equals(object.errorMsg)) {
            object.errorMsg = "";
        }
    }

    public static JSONObject writeJson(PageResult object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.adStyle);
        }
        if (object.resultCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.resultCode);
        }
        // A null or empty message is omitted, which matches what parseJson produces for a missing
        // key.
        if (object.errorMsg != null && !object.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.errorMsg);
        }
        return json;
    }
}
