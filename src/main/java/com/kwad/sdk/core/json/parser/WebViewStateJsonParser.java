/*
 * Reads and writes the single integer state of a WebViewState through a JSONObject. The interface
 * methods cast the generic model and delegate to parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewStateJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((WebViewState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewState) jsonModel, jSONObject);
    }

    public static void parseJson(WebViewState webViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, and that 0 overwrites any earlier
        // state.
        webViewState.state = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(WebViewState webViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A state of 0 is omitted from the output and reads back as 0, so a zero state and a
        // missing key are the same.
        if (webViewState.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewState.state);
        }
        return jSONObject;
    }
}
