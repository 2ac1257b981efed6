/*
 * Carries the single string data field of a StringDataInfo to and from a JSONObject; the
 * overridden interface methods cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StringDataHandler.StringDataInfo;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class StringDataJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
        parseJson((StringDataInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
        return toJson((StringDataInfo) object, jsonObject);
    }

    public static void parseJson(StringDataInfo stringDataInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        stringDataInfo.data = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null", which is replaced by an empty
        // string, as is a real "null" string.
        if (JSONObject.NULL.toString().equals(stringDataInfo.data))
            stringDataInfo.data = "";
    }

    public static JSONObject toJson(StringDataInfo stringDataInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            jsonObject = new JSONObject();
        // Null and empty data are omitted and read back as an empty string.
        if (stringDataInfo.data != null && !stringDataInfo.data.equals(""))
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(""), stringDataInfo.data);
        return jsonObject;
    }
}
