/*
 * Maps the single message string of a JsMessageInfo to and from a JSONObject. Parsing turns both a
 * missing key and a JSON null value into "". Writing leaves the key out when the message is null
 * or empty, so those cases round-trip as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsMessageHandler.JsMessageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebMessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((JsMessageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((JsMessageInfo) model, json);
    }

    public static void parseJson(JsMessageInfo jsMessageInfo, JSONObject json) {
        if (json != null) {
            jsMessageInfo.message = json.optString(StringDecoder.decode(""));
            // optString gives the text "null" for a JSON null value; this check maps it to "", and
            // a message whose text is exactly "null" becomes "" as well.
            if (JSONObject.NULL.toString().equals(jsMessageInfo.message)) {
                jsMessageInfo.message = "";
            }
        }
    }

    public static JSONObject toJson(JsMessageInfo jsMessageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(jsMessageInfo.message == null || jsMessageInfo.message.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), jsMessageInfo.message);
        }
        return json;
    }
}
