/*
 * Copies a web view element's integer height between the model and an org.json object; the
 * JsonParser overrides cast the generic model and call the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewElement;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class WebViewElementJsonParser implements JsonParser {
    public static void parseJson(WebViewElement webViewElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric height becomes 0, and a decimal such as 120.6 is truncated to
        // 120.
        webViewElement.height = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(WebViewElement webViewElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero height is left out, since parsing restores 0 for a missing key.
        if (webViewElement.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewElement.height);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((WebViewElement) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((WebViewElement) model, jSONObject);
    }
}
