/*
 * Converts the int state of a WebViewState to and from a JSONObject; the JsonParser methods cast
 * the generic model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.component.handler.state.WebViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        readJson((WebViewState) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((WebViewState) jsonModel, json);
    }

    public static void readJson(WebViewState webViewState, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, and a null object leaves state
        // unchanged.
        webViewState.state = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeJson(WebViewState webViewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int state = webViewState.state;
        // State 0 is not written, since an absent key reads back as 0.
        if (state != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), state);
        }
        return json;
    }
}
