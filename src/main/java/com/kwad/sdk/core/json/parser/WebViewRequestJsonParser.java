/*
 * Converts a WebViewRequestData, which holds a url, a method and params as strings, to and from a
 * JSONObject. The JsonParser methods cast the model and delegate to static fromJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.RequestHandler.WebViewRequestData;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewRequestJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((WebViewRequestData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewRequestData) model, json);
    }

    public static void fromJson(WebViewRequestData type, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each string is read with optString, which gives "" for a missing key. The check after it
        // turns the "null" text produced for a JSON null into "" as well.
        type.url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(type.url)) {
            type.url = "";
        }
        type.method = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(type.method)) {
            type.method = "";
        }
        type.params = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(type.params)) {
            type.params = "";
        }
    }

    public static JSONObject toJson(WebViewRequestData type, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are not written, so a field that fromJson cleared from a JSON
        // null does not reappear in the output. params is passed as a String, not as a nested
        // object.
        if (!(type.url == null || type.url.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.url);
        }
        if (!(type.method == null || type.method.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.method);
        }
        if (!(type.params == null || type.params.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.params);
        }
        return json;
    }
}
