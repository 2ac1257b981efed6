/*
 * Moves the two int live-display fields of a LiveStatusInfo between the object and a JSONObject;
 * the overridden interface methods cast and delegate to the static versions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class LiveStatusJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((LiveStatusInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((LiveStatusInfo) object, jsonObject);
    }

    public static void parseJson(LiveStatusInfo liveStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // Both fields are always assigned, so a key absent from the input resets that field to 0
        // rather than keeping its old value.
        liveStatusInfo.showLiveStatus = jsonObject.optInt(StringDecoder.decode(""));
        liveStatusInfo.showLiveStyle = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(LiveStatusInfo liveStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            jsonObject = new JSONObject();
        // Zero fields are not written; with status 1 and style 0, only the status key appears.
        if (liveStatusInfo.showLiveStatus != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.showLiveStatus);
        if (liveStatusInfo.showLiveStyle != 0)
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.showLiveStyle);
        return jsonObject;
    }
}
