/*
 * Converts a WebPairInfo key and value pair to and from a JSONObject under two decoded keys.
 * Missing entries and JSON nulls read as "", and writeFields omits null or empty strings. A pair
 * with an empty value therefore produces an object that holds only its key entry.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.WebPairInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebPairJsonParser implements JsonParser {
    public static void parseFields(WebPairInfo webPairInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webPairInfo.key = jSONObject.optString(StringDecoder.decode(""));
        // optString gives "null" for a JSON null. Replacing it with "" stops writeFields from
        // emitting that text later.
        if (JSONObject.NULL.toString().equals(webPairInfo.key)) {
            webPairInfo.key = "";
        }
        webPairInfo.value = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(webPairInfo.value)) {
            webPairInfo.value = "";
        }
    }

    public static JSONObject writeFields(WebPairInfo webPairInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String key = webPairInfo.key;
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webPairInfo.key);
        }
        String value = webPairInfo.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webPairInfo.value);
        }
        return jSONObject;
    }

    /**
     * Casts to WebPairInfo, so other model types throw ClassCastException.
     */
    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((WebPairInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebPairInfo) jsonModel, jSONObject);
    }
}
