/*
 * Converts the single text field of a WebViewText between the model and a JSONObject, with the
 * JsonParser methods casting to WebViewText and delegating to the static parseJson and writeJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewText;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewTextHolder implements JsonParser {

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        parseJson((WebViewText) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((WebViewText) model, json);
    }

    public static void parseJson(WebViewText object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.text = json.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the string "null", so it is reset to an empty
        // string.
        if (JSONObject.NULL.toString().equals(object.text)) {
            object.text = "";
        }
    }

    public static JSONObject writeJson(WebViewText object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty text are omitted, which is exactly what parseJson gives for a missing key
        // (optString returns "" then).
        if (object.text != null && !object.text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.text);
        }
        return json;
    }
}
