/*
 * Maps an AdMatrixInfo.MatrixTag's style id, type string and hide flag to and from JSON, with the
 * interface methods casting the model and delegating to static helpers. Writing leaves out each
 * field at its default (0, a null or empty string, false), so the output holds only set values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class MatrixTagJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.MatrixTag) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTag) model, json);
    }

    public static void parseJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json != null) {
            matrixTag.styleId = json.optInt(StringDecoder.decode(""));
            matrixTag.type = json.optString(StringDecoder.decode(""));
            // optString renders a JSON null value as the text "null"; comparing against
            // JSONObject.NULL.toString() turns that into an empty type instead.
            if (JSONObject.NULL.toString().equals(matrixTag.type)) {
                matrixTag.type = "";
            }
            matrixTag.isHide = json.optBoolean(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), matrixTag.styleId);
        }
        // An empty type is skipped just like null, so both read back as "".
        if (!(matrixTag.type == null || matrixTag.type.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), matrixTag.type);
        }
        if (matrixTag.isHide) {
            JsonUtils.putValue(json, StringDecoder.decode(""), matrixTag.isHide);
        }
        return json;
    }
}
