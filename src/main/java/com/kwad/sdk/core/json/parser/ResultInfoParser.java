/*
 * Reads and writes the int status and the errorMsg text of a ResultInfo in a JSONObject; parseJson
 * and toJson cast the JsonModel and forward it to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.result.ResultInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ResultInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ResultInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((ResultInfo) jsonModel, json);
    }

    public static void parseFields(ResultInfo resultInfo, JSONObject json) {
        if (json == null) return;
        // A missing status reads as 0. A JSON null errorMsg comes back from optString as "null"
        // and is then mapped to "".
        resultInfo.status = json.optInt(StringDecoder.ReadyListener(""));
        resultInfo.errorMsg = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(resultInfo.errorMsg)) {
            resultInfo.errorMsg = "";
        }
    }

    public static JSONObject toJsonFields(ResultInfo resultInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero status and a null or empty errorMsg are left out, and both read back as the same
        // 0 and "".
        if (resultInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), resultInfo.status);
        }
        if (resultInfo.errorMsg != null && !resultInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), resultInfo.errorMsg);
        }
        return json;
    }
}
