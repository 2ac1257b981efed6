/*
 * Serialises a WebViewCommercialMsg, whose fields are five strings, two nested JSON objects and a
 * double rate, to and from JSON under decoded keys. Parsing normalises strings so that absent or
 * JSON-null values become "". Writing leaves out empty strings and a zero rate but always passes
 * the two nested objects on. The target object is reused when supplied, otherwise created, and
 * returned in both cases.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    /**
     * A null json returns without touching any field.
     */
    public static void parseFromJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            return;
        }

        // Each string field follows the same pattern: a missing key gives "", and JSON null, which
        // optString returns as "null", is reset to "".
        webViewCommercialMsg.category = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is missing or its value is not an object, such
        // as a string or an array, so msg and extraParam may be null after parsing.
        webViewCommercialMsg.msg = json.optJSONObject(StringDecoder.decode(""));
        webViewCommercialMsg.extraParam = json.optJSONObject(StringDecoder.decode(""));
        webViewCommercialMsg.eventId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // A missing or non-numeric rate becomes NaN rather than 0.
        webViewCommercialMsg.rate = json.optDouble(StringDecoder.decode(""));
        // suffixRatio is read as text, so a numeric JSON value such as 0.5 is stored as the string
        // "0.5".
        webViewCommercialMsg.suffixRatio = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    public static JSONObject toJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // String fields are written only when they are non-null and non-empty, and each omitted
        // one parses back as "".
        if (webViewCommercialMsg.category != null
                && !webViewCommercialMsg.category.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.category);
        }
        if (webViewCommercialMsg.tag != null
                && !webViewCommercialMsg.tag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.tag);
        }
        if (webViewCommercialMsg.primaryKey != null
                && !webViewCommercialMsg.primaryKey.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam are passed to putValue without a check, so null objects reach it too.
        JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.msg);
        JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.extraParam);
        if (webViewCommercialMsg.eventId != null
                && !webViewCommercialMsg.eventId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.eventId);
        }
        // A rate of 0 is left out, and an omitted rate reads back as NaN, not 0.
        if (webViewCommercialMsg.rate != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.rate);
        }
        if (webViewCommercialMsg.suffixRatio != null
                && !webViewCommercialMsg.suffixRatio.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewCommercialMsg.suffixRatio);
        }
        return json;
    }
}
