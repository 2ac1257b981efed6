/*
 * Converts a WebViewFlag's single enabled boolean to and from a JSONObject, with the JsonParser
 * methods casting and delegating to the static readJson and writeJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.component.model.WebViewFlag;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewFlagConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        readJson((WebViewFlag) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((WebViewFlag) jsonModel, json);
    }

    public static void readJson(WebViewFlag webViewFlag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing or not a boolean.
        webViewFlag.enabled = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject writeJson(WebViewFlag webViewFlag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false stays absent and reads back as false, so writing a disabled
        // flag into a null target returns an empty object.
        if (webViewFlag.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webViewFlag.enabled);
        }
        return json;
    }
}
