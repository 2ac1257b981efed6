/*
 * Maps a WebViewAction, made of an action name string and an integer action type, to and from a
 * JSONObject. The interface methods cast the generic model and call the static parseJson and
 * toJson, which treat "" and 0 as absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewAction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewActionJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((WebViewAction) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewAction) jsonModel, jSONObject);
    }

    /**
     * Returns without change for a null object; otherwise both fields are set even when their keys
     * are missing.
     */
    public static void parseJson(WebViewAction webViewAction, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewAction.actionName = jSONObject.optString(StringDecoder.decode(""));
        // Converts a JSON null or the text "null" to "", so actionName is never null after
        // reading.
        if (JSONObject.NULL.toString().equals(webViewAction.actionName)) {
            webViewAction.actionName = "";
        }
        webViewAction.actionType = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(WebViewAction webViewAction, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewAction.actionName != null && !webViewAction.actionName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewAction.actionName);
        }
        // An actionType of 0 writes no key, and optInt returns 0 for that key on reading, so the
        // value survives the round trip.
        if (webViewAction.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewAction.actionType);
        }
        return jSONObject;
    }
}
