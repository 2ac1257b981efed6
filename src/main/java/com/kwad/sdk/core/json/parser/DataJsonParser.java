/*
 * Carries the single string data field of a WebDataInfo to and from a JSONObject; the interface
 * methods cast and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebDataHandler.WebDataInfo;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class DataJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((WebDataInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((WebDataInfo) object, jsonObject);
    }

    public static void parseJson(WebDataInfo webDataInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        webDataInfo.data = jsonObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null", so that text is mapped to an empty
        // string; a real string "null" is emptied too.
        if (JSONObject.NULL.toString().equals(webDataInfo.data))
            webDataInfo.data = "";
    }

    public static JSONObject toJson(WebDataInfo webDataInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            jsonObject = new JSONObject();
        // Null or empty data is left out, and parsing that output gives back an empty string.
        if (webDataInfo.data != null && !webDataInfo.data.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webDataInfo.data);
        return jsonObject;
    }
}
