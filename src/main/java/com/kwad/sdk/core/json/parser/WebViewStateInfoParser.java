/*
 * Reads and writes the two fields of WebViewStateInfo, an int state and a boolean loaded flag. The
 * JsonParser methods cast the model and delegate to the static helpers. Writing omits a zero state
 * and a false flag, which the reader's optInt and optBoolean defaults turn back into the same
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewStateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class WebViewStateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseWebViewStateInfo((WebViewStateInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toWebViewStateInfoJson((WebViewStateInfo) model, jsonObject);
    }
    /**
     * A null JSON object leaves both fields as they were; missing keys give state 0 and isLoaded
     * false.
     */
    public static void parseWebViewStateInfo(WebViewStateInfo webViewStateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewStateInfo.state = jsonObject.optInt(StringDecoder.decode(""));
        webViewStateInfo.isLoaded = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    /**
     * Writes into the supplied object, or into a new one when null is passed, and returns it.
     */
    public static JSONObject toWebViewStateInfoJson(WebViewStateInfo webViewStateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int state = webViewStateInfo.state;
        // State 0 is not written, so an object built from a fresh model with state 0 and isLoaded
        // false comes back with no keys added.
        if (state != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), state);
        }
        boolean isLoaded = webViewStateInfo.isLoaded;
        // The flag is only emitted when true.
        if (isLoaded) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), isLoaded);
        }
        return jsonObject;
    }
}
