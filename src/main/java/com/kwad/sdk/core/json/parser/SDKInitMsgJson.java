/*
 * Converts an SDKInitMsg to and from a JSONObject, covering two long timings, an init status, an
 * error reason string and several int counters. The JsonParser overrides cast and delegate to the
 * static methods. Most fields default to 0 or "" when absent and are omitted when default.
 * initStatus is the exception: it has a non-zero fallback when read and is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SDKInitMsgJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((SDKInitMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SDKInitMsg) jsonModel, json);
    }

    public static void parseJson(SDKInitMsg initMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong yields 0 for a missing or non-numeric value, as for totalDurationTime on the
        // next line.
        initMsg.launchIntervalTime = json.optLong(StringDecoder.decode(""));
        initMsg.totalDurationTime = json.optLong(StringDecoder.decode(""));
        // The fallback used when the status key is absent or non-numeric comes from parsing a
        // decoded string with new Integer on every call, instead of the plain 0 used by the other
        // ints.
        initMsg.initStatus = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        initMsg.errorReason = json.optString(StringDecoder.decode(""));
        // Converts the "null" text that optString produces for a JSON null back to "".
        if (JSONObject.NULL.toString().equals(initMsg.errorReason)) {
            initMsg.errorReason = "";
        }
        initMsg.initCount = json.optInt(StringDecoder.decode(""));
        initMsg.initProcess = json.optInt(StringDecoder.decode(""));
        initMsg.initThread = json.optInt(StringDecoder.decode(""));
        initMsg.intDynamicSDK = json.optInt(StringDecoder.decode(""));
        initMsg.intBuildNumber = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(SDKInitMsg initMsg, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        long launchIntervalTime = initMsg.launchIntervalTime;
        if (launchIntervalTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), launchIntervalTime);
        }
        long totalDurationTime = initMsg.totalDurationTime;
        if (totalDurationTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), totalDurationTime);
        }
        // initStatus is written without a zero check, so a status of 0 survives the round trip
        // instead of being replaced by the parse fallback.
        JsonUtils.putValue(result, StringDecoder.decode(""), initMsg.initStatus);
        String errorReason = initMsg.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), initMsg.errorReason);
        }
        int initCount = initMsg.initCount;
        // Counters equal to 0 are skipped and read back as 0 through optInt.
        if (initCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), initCount);
        }
        int initProcess = initMsg.initProcess;
        if (initProcess != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), initProcess);
        }
        int initThread = initMsg.initThread;
        if (initThread != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), initThread);
        }
        int intDynamicSDK = initMsg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), intDynamicSDK);
        }
        int intBuildNumber = initMsg.intBuildNumber;
        if (intBuildNumber != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), intBuildNumber);
        }
        return result;
    }
}
