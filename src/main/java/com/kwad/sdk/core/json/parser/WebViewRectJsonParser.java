/*
 * Maps a web view rectangle, with decimal x and y plus integer width and height, to and from an
 * org.json object, writing only non-zero values; the JsonParser overrides cast the generic model
 * and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class WebViewRectJsonParser implements JsonParser {
    public static void parseJson(WebViewRect webViewRect, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble without a fallback returns NaN for a missing or non-numeric key, so x and y
        // become NaN rather than 0 in that case.
        webViewRect.x = jSONObject.optDouble(StringDecoder.decode(""));
        webViewRect.y = jSONObject.optDouble(StringDecoder.decode(""));
        webViewRect.width = jSONObject.optInt(StringDecoder.decode(""));
        webViewRect.height = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(WebViewRect webViewRect, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // NaN compares unequal to 0.0, so a coordinate left NaN by parsing passes this check and
        // reaches putValue.
        if (webViewRect.x != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewRect.x);
        }
        if (webViewRect.y != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewRect.y);
        }
        if (webViewRect.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewRect.width);
        }
        if (webViewRect.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewRect.height);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((WebViewRect) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((WebViewRect) model, jSONObject);
    }
}
