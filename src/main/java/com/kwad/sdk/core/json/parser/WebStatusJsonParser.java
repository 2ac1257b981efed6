/*
 * Reads and writes the single integer status of a WebStatusHandler.WebStatusHolder as JSON under a
 * decoded key, writing it only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebStatusJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((WebStatusHandler.WebStatusHolder) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebStatusHandler.WebStatusHolder) jsonModel, jsonObject);
    }

    /**
     * A null json returns early, so the holder keeps its previous status.
     */
    public static void parseFromJson(WebStatusHandler.WebStatusHolder webStatusHolder, JSONObject json) {
        if (json == null) {
            return;
        }

        // Numeric strings are converted, so a value of "3" gives 3, and a missing or non-numeric
        // value gives 0.
        webStatusHolder.status = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(WebStatusHandler.WebStatusHolder webStatusHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A status of 0 yields an empty object from toJson(holder, null), and parsing that object
        // gives 0 again.
        if (webStatusHolder.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webStatusHolder.status);
        }
        return json;
    }
}
