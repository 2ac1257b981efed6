/*
 * Maps the single vrString field of a VrStringInfo to and from a JSONObject; the interface methods
 * cast the model and forward to the static parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StateDataHandler.VrStringInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class VrStringJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((VrStringInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((VrStringInfo) object, jsonObject);
    }

    public static void parseJson(VrStringInfo vrStringInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key yields an empty string from optString, and a JSON null yields the text
        // "null", which the next check also turns into an empty string.
        vrStringInfo.vrString = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(vrStringInfo.vrString)) {
            vrStringInfo.vrString = "";
        }
    }

    public static JSONObject toJson(VrStringInfo vrStringInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty vrString is left out, so either one reads back as an empty string.
        if (vrStringInfo.vrString != null && !vrStringInfo.vrString.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), vrStringInfo.vrString);
        }
        return jsonObject;
    }
}
