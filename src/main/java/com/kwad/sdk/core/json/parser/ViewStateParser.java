/*
 * Reads and writes the single int state of a ViewState in a JSONObject; parseJson and toJson cast
 * the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.ViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ViewStateParser implements JsonParser{

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ViewState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((ViewState) jsonModel, json);
    }

    public static void parseFields(ViewState webViewState, JSONObject json) {
        if (json == null) return;
        // A null json leaves state unchanged, and a missing or non-numeric value gives 0.
        webViewState.state = json.optInt(StringDecoder.ReadyListener(""));
    }

    public static JSONObject toJsonFields(ViewState webViewState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero state is not written, and optInt returns 0 for the absent key, so the value reads
        // back the same.
        if (webViewState.state != 0){
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), webViewState.state);
        }
        return json;
    }
}
