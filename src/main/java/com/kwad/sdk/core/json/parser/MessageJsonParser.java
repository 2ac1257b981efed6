/*
 * Moves one string field between a MessageInfo and a JSONObject; the two JsonParser overrides only
 * cast the model and call the static methods. Empty or null text is not written, and a missing key
 * reads back as empty, so a round trip keeps the value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.MessageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class MessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        MessageJsonParser.parseMessage((MessageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return MessageJsonParser.messageToJson((MessageInfo) model, json);
    }

    public static void parseMessage(MessageInfo messageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        messageInfo.message = json.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null", so that text is folded to
        // empty.
        if (JSONObject.NULL.toString().equals(messageInfo.message)) {
            messageInfo.message = "";
        }
    }

    public static JSONObject messageToJson(MessageInfo messageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(messageInfo.message == null || messageInfo.message.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), messageInfo.message);
        }
        return json;
    }
}
