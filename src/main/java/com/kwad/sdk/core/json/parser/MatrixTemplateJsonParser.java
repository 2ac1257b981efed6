/*
 * Serializes an AdMatrixInfo.MatrixTemplate's URL, version name, numeric version code and
 * templateMd5 string to and from a JSONObject. Parsing reads the three strings with optString,
 * mapping a JSON null to "", and reads the code with optLong. Writing emits only non-empty strings
 * and a non-zero code. The JsonParser overrides cast the model to MatrixTemplate and call the
 * static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTemplate) model, json);
    }

    public static void parseJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json != null) {
            // A missing key gives "" from optString, while an explicit JSON null gives the text
            // "null", which the check below also maps to "".
            matrixTemplate.templateUrl = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
                matrixTemplate.templateUrl = "";
            }
            matrixTemplate.templateVersion = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
                matrixTemplate.templateVersion = "";
            }
            // optLong keeps the full 64-bit range of the code; a missing or unparseable value
            // becomes 0, which toJson then leaves out.
            matrixTemplate.templateVersionCode = json.optLong(StringDecoder.decode(""));
            matrixTemplate.templateMd5 = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
                matrixTemplate.templateMd5 = "";
            }
        }
    }

    public static JSONObject toJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null URL and an empty URL both skip the key, so a template holding only a version code
        // writes a single entry.
        if (!(matrixTemplate.templateUrl == null || matrixTemplate.templateUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), matrixTemplate.templateUrl);
        }
        if (!(matrixTemplate.templateVersion == null || matrixTemplate.templateVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), matrixTemplate.templateVersion);
        }
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), matrixTemplate.templateVersionCode);
        }
        if (!(matrixTemplate.templateMd5 == null || matrixTemplate.templateMd5.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), matrixTemplate.templateMd5);
        }
        return json;
    }
}
