/*
 * Converts a WebViewStateHolder, holding an integer state plus visible and ready flags, to and
 * from JSON under decoded keys. Missing keys parse as 0 or false, and toJson omits exactly those
 * values, so the defaults round-trip through an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStateHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateJsonParser3 implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((WebViewStateHolder) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebViewStateHolder) jsonModel, jsonObject);
    }

    /**
     * A null json leaves the holder's state and flags unchanged.
     */
    public static void parseFromJson(WebViewStateHolder webViewStateHolder, JSONObject json) {
        if (json == null) {
            return;
        }

        // state falls back to 0, and visible and ready fall back to false when absent or not
        // boolean-like.
        webViewStateHolder.state = json.optInt(StringDecoder.decode(""));
        webViewStateHolder.visible = json.optBoolean(StringDecoder.decode(""));
        webViewStateHolder.ready = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(WebViewStateHolder webViewStateHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A state of 0 is not written, since reading gives 0 for an absent key.
        if (webViewStateHolder.state != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewStateHolder.state);
        }
        // Flags are written only when true. For example, visible=true with ready=false produces
        // one flag key and no ready key.
        if (webViewStateHolder.visible) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewStateHolder.visible);
        }
        if (webViewStateHolder.ready) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewStateHolder.ready);
        }
        return json;
    }
}
