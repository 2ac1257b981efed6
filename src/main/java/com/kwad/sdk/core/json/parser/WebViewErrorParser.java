/*
 * Maps a WebViewError model (a failingUrl, an errorCode, an errorReason text and an errorType) to
 * and from a JSONObject under decoded keys. parseJson and toJson cast the generic model and
 * forward to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewError;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class WebViewErrorParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebViewError) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewError) jsonModel, jSONObject);
    }

    /**
     * Leaves the model untouched on a null object; otherwise absent integer keys read as 0 and
     * absent strings as empty.
     */
    public static void readFields(WebViewError webViewError, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "null" for a JSON null; such values are stored as empty strings
        webViewError.failingUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewError.failingUrl)) {
            webViewError.failingUrl = "";
        }
        webViewError.errorCode = jSONObject.optInt(StringDecoder.decode(""));
        webViewError.errorReason = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webViewError.errorReason)) {
            webViewError.errorReason = "";
        }
        webViewError.errorType = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the caller's object or a new one and returns it, skipping zero codes and null or
     * empty strings. Example: errorCode -2 with an empty reason writes only the code, because only
     * zero is skipped, not negative values.
     */
    public static JSONObject writeFields(WebViewError webViewError, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewError.failingUrl != null && !webViewError.failingUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewError.failingUrl);
        }
        if (webViewError.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewError.errorCode);
        }
        if (webViewError.errorReason != null && !webViewError.errorReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewError.errorReason);
        }
        if (webViewError.errorType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewError.errorType);
        }
        return jSONObject;
    }
}
