/*
 * Maps a WebPageStatus, made of url and title strings and a loaded flag, to and from a JSONObject.
 * The strings are normalised to "" on read and omitted on write when empty. The flag is written
 * only when true, because optBoolean reads a missing key as false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.data.WebPageStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebPageStatusJsonParser implements JsonParser {
    public static void parseFields(WebPageStatus webPageStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webPageStatus.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webPageStatus.url)) {
            webPageStatus.url = "";
        }
        webPageStatus.title = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webPageStatus.title)) {
            webPageStatus.title = "";
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case. Any other
        // value, or a missing key, gives false.
        webPageStatus.loaded = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(WebPageStatus webPageStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String url = webPageStatus.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webPageStatus.url);
        }
        String title = webPageStatus.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webPageStatus.title);
        }
        // A false flag is omitted, so writing and then parsing gives false either way.
        boolean loaded = webPageStatus.loaded;
        if (loaded) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), loaded);
        }
        return jSONObject;
    }

    /**
     * Casts to WebPageStatus, throwing ClassCastException for any other model.
     */
    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WebPageStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebPageStatus) jsonModel, jSONObject);
    }
}
