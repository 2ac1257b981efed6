/*
 * Maps the two int fields of WebViewStatus, status and progress, to and from a JSONObject; the
 * JsonParser methods cast the model and delegate to readFrom and writeTo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewStatusSerializer implements JsonParser {
    public static void readFrom(WebViewStatus webViewStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value. A null json returns early and keeps
        // the old values.
        webViewStatus.status = json.optInt(StringDecoder.decode(""));
        webViewStatus.progress = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeTo(WebViewStatus webViewStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = webViewStatus.status;
        // Zero is left out, and readFrom reads the missing key back as 0; for example, a progress
        // of 0 adds no key.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), status);
        }
        int progress = webViewStatus.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), progress);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        readFrom((WebViewStatus) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((WebViewStatus) model, json);
    }
}
