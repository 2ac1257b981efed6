/*
 * Reads and writes the templateId string of a TemplateInfo, the JsonParser overrides casting the
 * model and calling the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.TemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TemplateJsonParser.parseTemplate((TemplateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return TemplateJsonParser.templateToJson((TemplateInfo) model, json);
    }

    public static void parseTemplate(TemplateInfo templateInfo, JSONObject json) {
        // A null object leaves templateId unchanged.
        if (json == null) {
            return;
        }
        templateInfo.templateId = json.optString(StringDecoder.decode(""));
        // optString gives the text "null" for a JSON null; it is folded to empty, the same value a
        // missing key yields.
        if (JSONObject.NULL.toString().equals(templateInfo.templateId)) {
            templateInfo.templateId = "";
        }
    }

    public static JSONObject templateToJson(TemplateInfo templateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty ids write no key, which reads back as empty, so the round trip holds.
        if (!(templateInfo.templateId == null || templateInfo.templateId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateInfo.templateId);
        }
        return json;
    }
}
