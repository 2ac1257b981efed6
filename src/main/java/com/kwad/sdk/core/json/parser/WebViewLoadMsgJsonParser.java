/*
 * Maps a WebViewLoadMsg, made up of url, state, interval, failReason and costTime, to and from
 * JSON under decoded keys. Only state is numeric; the rest, including the timing values, are held
 * as strings. Parsing turns missing or JSON-null strings into "" and a missing state into 0.
 * Writing skips exactly those defaults, so a freshly parsed empty message serialises back to an
 * empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((WebViewLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebViewLoadMsg) jsonModel, jsonObject);
    }

    /**
     * A null json returns early and leaves the message as it was.
     */
    public static void parseFromJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            return;
        }

        // A missing url gives "", and JSON null arrives as "null" and is cleared below.
        webViewLoadMsg.url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // A non-numeric or absent state becomes 0, and a value like 2.9 truncates to 2.
        webViewLoadMsg.state = json.optInt(StringDecoder.decode(""));
        // optString converts numbers to text, so a JSON interval of 120 is stored as "120".
        // costTime below behaves the same way.
        webViewLoadMsg.interval = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    public static JSONObject toJson(WebViewLoadMsg webViewLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Each string is written only when non-null and non-empty, which mirrors the "" that
        // parsing produces for absent keys.
        if (webViewLoadMsg.url != null
                && !webViewLoadMsg.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewLoadMsg.url);
        }
        // A state of 0 is omitted because an absent key already reads as 0.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewLoadMsg.state);
        }
        if (webViewLoadMsg.interval != null
                && !webViewLoadMsg.interval.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewLoadMsg.interval);
        }
        if (webViewLoadMsg.failReason != null
                && !webViewLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewLoadMsg.failReason);
        }
        if (webViewLoadMsg.costTime != null
                && !webViewLoadMsg.costTime.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewLoadMsg.costTime);
        }
        return json;
    }
}
