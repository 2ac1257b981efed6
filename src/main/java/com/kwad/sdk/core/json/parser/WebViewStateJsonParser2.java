package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((WebViewState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewState) model, json);
    }

    public static void parseJson(WebViewState webViewState, JSONObject json) {
        if (json != null) {
            webViewState.enabled = json.optBoolean(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(WebViewState webViewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewState.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewState.enabled);
        }
        return json;
    }
}
