/*
 * Converts the single string data field of a ScriptDataInfo to and from a JSONObject, with
 * interface methods that cast and forward to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptDataInfo;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class WebDataJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
        parseJson((ScriptDataInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
        return toJson((ScriptDataInfo) object, jsonObject);
    }

    public static void parseJson(ScriptDataInfo scriptDataInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        // optString returns an empty string for a missing key and the text "null" for a JSON null;
        // the check below maps the latter to empty as well.
        scriptDataInfo.data = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(scriptDataInfo.data))
            scriptDataInfo.data = "";
    }

    public static JSONObject toJson(ScriptDataInfo scriptDataInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            jsonObject = new JSONObject();
        // Null or empty data writes no key, and that parses back as empty.
        if (scriptDataInfo.data != null && !scriptDataInfo.data.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(""), scriptDataInfo.data);
        return jsonObject;
    }
}
