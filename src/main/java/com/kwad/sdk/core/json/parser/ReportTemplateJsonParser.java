/*
 * Converts a TemplateReporter.TemplateReportData to and from a JSONObject: two strings and five
 * integers, each under a key resolved at runtime through StringDecoder. The JsonParser methods
 * cast the generic model and pass it to the static helpers. Serialising skips empty strings and
 * zero integers. Parsing turns absent strings into empty strings and absent integers into zeros,
 * matching what the serialiser leaves out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.TemplateReporter;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ReportTemplateJsonParser implements JsonParser {

    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        parseTemplateReport((TemplateReporter.TemplateReportData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return templateReportToJson((TemplateReporter.TemplateReportData) model, json);
    }

    public static void parseTemplateReport(TemplateReporter.TemplateReportData templateReportData, JSONObject json) {
        if (json == null) {
            return;
        }

        templateReportData.templateId = json.optString(StringDecoder.decode(""));
        // optString gives a JSON null as the text "null", so that text is reset to an empty
        // string; a real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(templateReportData.templateId)) {
            templateReportData.templateId = "";
        }

        templateReportData.templateName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(templateReportData.templateName)) {
            templateReportData.templateName = "";
        }

        // A missing or non-numeric value becomes 0, the value the serialiser omits.
        templateReportData.templateType = json.optInt(StringDecoder.decode(""));
        templateReportData.templateVersion = json.optInt(StringDecoder.decode(""));
        templateReportData.loadType = json.optInt(StringDecoder.decode(""));

        templateReportData.renderStatus = json.optInt(StringDecoder.decode(""));

        templateReportData.errorCode = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject templateReportToJson(TemplateReporter.TemplateReportData templateReportData, JSONObject json) {
        // Without a json, a new object is built; otherwise fields are added to the caller's
        // object, which is also returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are skipped: templateId "" writes no key, and parsing then yields
        // "" again.
        if (templateReportData.templateId != null && !templateReportData.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateReportData.templateId);
        }
        if (templateReportData.templateName != null && !templateReportData.templateName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateReportData.templateName);
        }
        // Each integer is written only when non-zero, so 0 and absent look the same in the output.
        if (templateReportData.templateType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateReportData.templateType);
        }
        if (templateReportData.templateVersion != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateReportData.templateVersion);
        }
        if (templateReportData.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateReportData.loadType);
        }

        if (templateReportData.renderStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateReportData.renderStatus);
        }

        if (templateReportData.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), templateReportData.errorCode);
        }
        return json;
    }
}
