/*
 * Converts a web response between WebResponse and JSON: a status code, content encoding, MIME
 * type, a data string and a nested body object. The scalar fields follow the same pattern as the
 * other parsers, with 0 and empty as defaults that the writer leaves out. The body is handed to
 * WebResponseBody's own parseJson and written back through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.resource.response.WebResponse;
import com.kwad.sdk.core.webview.resource.response.WebResponseBody;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebResponseParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((WebResponse) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((WebResponse) jsonModel, jsonObject);
    }

    public static void parseFields(final WebResponse webResponse, JSONObject jsonObject) {
        // A null object returns before anything is assigned, so the existing body is kept as well.
        if (jsonObject == null) {
            return;
        }
        webResponse.status = jsonObject.optInt(StringDecoder.decode(""));
        webResponse.contentEncoding = jsonObject.optString(StringDecoder.decode(""));
        if (webResponse.contentEncoding.equals(JSONObject.NULL.toString())) {
            webResponse.contentEncoding = "";
        }
        webResponse.mimeType = jsonObject.optString(StringDecoder.decode(""));
        if (webResponse.mimeType.equals(JSONObject.NULL.toString())) {
            webResponse.mimeType = "";
        }
        // data is kept as a plain string, and a JSON null is turned into an empty string like the
        // other text fields.
        webResponse.data = jsonObject.optString(StringDecoder.decode(""));
        if (webResponse.data.equals(JSONObject.NULL.toString())) {
            webResponse.data = "";
        }
        // A new body is created on every parse, replacing any previous one. optJSONObject passes
        // null when the key is missing or is not an object, and handling of that case is left to
        // WebResponseBody.
        webResponse.body = new WebResponseBody();
        webResponse.body.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toFields(WebResponse webResponse, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (webResponse.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webResponse.status);
        }
        if (webResponse.contentEncoding != null && !webResponse.contentEncoding.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webResponse.contentEncoding);
        }
        if (webResponse.mimeType != null && !webResponse.mimeType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webResponse.mimeType);
        }
        if (webResponse.data != null && !webResponse.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webResponse.data);
        }
        // The body is written with no null or empty check here, so putJsonModel alone decides
        // whether its key appears.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), webResponse.body);
        return jsonObject;
    }
}
