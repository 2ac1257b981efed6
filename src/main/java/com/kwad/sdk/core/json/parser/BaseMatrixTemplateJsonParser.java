/*
 * Reads and writes the two fields of a matrix template model, a template id string and an integer
 * render type, between the model and an org.json object. The static pair does the work. The
 * JsonParser overrides cast the generic model and delegate to it, so a caller holding only a
 * JsonModel reaches the same code.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class BaseMatrixTemplateJsonParser implements JsonParser {
    /**
     * Returns at once on a null object, leaving the model's existing field values untouched.
     */
    public static void parseJson(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        baseMatrixTemplate.templateId = jSONObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        // optInt yields 0 when the key is absent or not numeric, and truncates a decimal such as
        // 2.9 to 2.
        baseMatrixTemplate.renderType = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty id is left out, which matches the empty text that parsing gives for a
        // missing key.
        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseMatrixTemplate.renderType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.BaseMatrixTemplate) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.BaseMatrixTemplate) model, jSONObject);
    }
}
