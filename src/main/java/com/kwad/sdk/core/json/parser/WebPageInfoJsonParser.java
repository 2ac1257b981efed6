/*
 * Maps the three string fields of a WebPageInfo (url, title and params) to and from a JSONObject.
 * Reading turns a missing key or a JSON null into an empty string. Writing skips null and empty
 * strings, so an empty field is never emitted and reads back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.WebPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebPageInfoJsonParser implements JsonParser {
    public static void parseFields(WebPageInfo webPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webPageInfo.url = jSONObject.optString(StringDecoder.decode(""));
        // optString renders a JSON null as the text "null". This check maps that text to "", and
        // it also empties a real string whose text is "null".
        if (JSONObject.NULL.toString().equals(webPageInfo.url)) {
            webPageInfo.url = "";
        }
        webPageInfo.title = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webPageInfo.title)) {
            webPageInfo.title = "";
        }
        webPageInfo.params = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webPageInfo.params)) {
            webPageInfo.params = "";
        }
    }

    /**
     * Returns the object that received the values, which is a new one when jSONObject is null. The
     * model must be non-null, because its fields are read directly.
     */
    public static JSONObject writeFields(WebPageInfo webPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String url = webPageInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webPageInfo.url);
        }
        String title = webPageInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webPageInfo.title);
        }
        String params = webPageInfo.params;
        if (params != null && !params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webPageInfo.params);
        }
        return jSONObject;
    }

    /**
     * Casts to WebPageInfo, so passing another JsonModel type throws ClassCastException here.
     */
    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WebPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebPageInfo) jsonModel, jSONObject);
    }
}
