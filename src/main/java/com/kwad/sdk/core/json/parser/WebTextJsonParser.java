/*
 * Moves the text of a WebTextHandler.WebTextHolder between a JSONObject and the holder under a
 * decoded key. It treats the JSON null marker, an empty string and a null field alike as no text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebTextHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebTextJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((WebTextHandler.WebTextHolder) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebTextHandler.WebTextHolder) jsonModel, jsonObject);
    }

    public static void parseFromJson(WebTextHandler.WebTextHolder webTextHolder, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns "" for a missing key and the text "null" for a JSON null value.
        webTextHolder.text = json.optString(StringDecoder.decode(""));
        // Turns that "null" into "". A genuine string "null" in the input is also cleared.
        if (JSONObject.NULL.toString().equals(webTextHolder.text)) {
            webTextHolder.text = "";
        }
    }

    public static JSONObject toJson(WebTextHandler.WebTextHolder webTextHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Both null and "" are skipped, so either one comes back from parseFromJson as "", and a
        // null text does not round-trip as null.
        if (webTextHolder.text != null
                && !webTextHolder.text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webTextHolder.text);
        }
        return json;
    }
}
