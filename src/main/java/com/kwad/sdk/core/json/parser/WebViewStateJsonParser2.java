/*
 * Reads and writes the single enabled flag of a WebViewStateSnapshot. The overrides cast the model
 * and call the static methods. Parsing sets the flag from optBoolean, which yields false when the
 * key is missing or not a boolean, and writing adds the key only when the flag is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStateSnapshot;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((WebViewStateSnapshot) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewStateSnapshot) model, json);
    }

    public static void parseJson(WebViewStateSnapshot webViewState, JSONObject json) {
        if (json != null) {
            webViewState.enabled = json.optBoolean(StringDecoder.decode(""));
        }
    }

    /**
     * A null json argument makes toJson start a new object; otherwise it adds to the caller's
     * object and returns it.
     */
    public static JSONObject toJson(WebViewStateSnapshot webViewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewState.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewState.enabled);
        }
        return json;
    }
}
