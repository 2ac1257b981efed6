/*
 * Serializes a ShowConfigInfo's two flags, int showTime and long startTime to and from a
 * JSONObject, with the JsonParser overrides casting the model and delegating to the static
 * methods. Only true flags and non-zero numbers are written, matching the false and 0 that missing
 * keys parse to.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.ShowConfigInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ShowConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        ShowConfigJsonParser.parseShowConfig((ShowConfigInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return ShowConfigJsonParser.showConfigToJson((ShowConfigInfo) model, json);
    }

    public static void parseShowConfig(ShowConfigInfo showConfig, JSONObject json) {
        // A null object keeps the current field values.
        if (json == null) {
            return;
        }
        showConfig.enabled = json.optBoolean(StringDecoder.decode(""));
        showConfig.visible = json.optBoolean(StringDecoder.decode(""));
        showConfig.showTime = json.optInt(StringDecoder.decode(""));
        // startTime is read with optLong, so values beyond the int range are kept.
        showConfig.startTime = json.optLong(StringDecoder.decode(""));
    }

    public static JSONObject showConfigToJson(ShowConfigInfo showConfig, JSONObject json) {
        // A missing target object is created; a given one is filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (showConfig.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), showConfig.enabled);
        }
        if (showConfig.visible) {
            JsonUtils.putValue(json, StringDecoder.decode(""), showConfig.visible);
        }
        if (showConfig.showTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), showConfig.showTime);
        }
        if (showConfig.startTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), showConfig.startTime);
        }
        return json;
    }
}
