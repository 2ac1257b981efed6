/*
 * Converts an SdkEventInfo to and from a JSONObject: one int event code and five strings (name,
 * id, param, tag, message). The JsonParser overrides cast and delegate to the static methods.
 * parseJson reads each key with a 0 or "" default. toJson writes only non-default values into a
 * given or new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.sdkinfo.model.SdkEventInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SdkEventInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((SdkEventInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SdkEventInfo) jsonModel, json);
    }

    public static void parseJson(SdkEventInfo sdkEventInfo, JSONObject json) {
        // A null object is ignored and the event fields are left as they were.
        if (json == null) {
            return;
        }
        sdkEventInfo.eventCode = json.optInt(StringDecoder.decode(""));
        sdkEventInfo.eventName = json.optString(StringDecoder.decode(""));
        // optString returns "null" for a JSON null. Each string field is reset to "" in that case,
        // so later code sees either real text or "".
        if (JSONObject.NULL.toString().equals(sdkEventInfo.eventName)) {
            sdkEventInfo.eventName = "";
        }
        sdkEventInfo.eventId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sdkEventInfo.eventId)) {
            sdkEventInfo.eventId = "";
        }
        sdkEventInfo.eventParam = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sdkEventInfo.eventParam)) {
            sdkEventInfo.eventParam = "";
        }
        sdkEventInfo.eventTag = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sdkEventInfo.eventTag)) {
            sdkEventInfo.eventTag = "";
        }
        sdkEventInfo.eventMessage = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sdkEventInfo.eventMessage)) {
            sdkEventInfo.eventMessage = "";
        }
    }

    public static JSONObject toJson(SdkEventInfo sdkEventInfo, JSONObject json) {
        // Reusing the caller's object lets these fields be merged into an existing JSON payload.
        JSONObject result = json == null ? new JSONObject() : json;
        int eventCode = sdkEventInfo.eventCode;
        // An event code of 0 is omitted and read back as 0.
        if (eventCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), eventCode);
        }
        String eventName = sdkEventInfo.eventName;
        // Strings are written only when non-null and non-empty, so a parsed "" never produces an
        // empty-valued key.
        if (eventName != null && !eventName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), sdkEventInfo.eventName);
        }
        String eventId = sdkEventInfo.eventId;
        if (eventId != null && !eventId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), sdkEventInfo.eventId);
        }
        String eventParam = sdkEventInfo.eventParam;
        if (eventParam != null && !eventParam.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), sdkEventInfo.eventParam);
        }
        String eventTag = sdkEventInfo.eventTag;
        if (eventTag != null && !eventTag.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), sdkEventInfo.eventTag);
        }
        String eventMessage = sdkEventInfo.eventMessage;
        if (eventMessage != null && !eventMessage.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), sdkEventInfo.eventMessage);
        }
        return result;
    }
}
