/*
 * Maps the app name and package name of a JsApiTypes.AppInfoParam to and from JSON. The interface
 * methods cast the model and forward it to parseFields and toJsonFields, which use one decoded key
 * per field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsApiTypes;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PackageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((JsApiTypes.AppInfoParam) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((JsApiTypes.AppInfoParam) jsonModel, json);
    }

    public static void parseFields(JsApiTypes.AppInfoParam appInfoParam, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null value. Here that text is turned into
        // an empty name, so callers don't see it as a real name.
        appInfoParam.appName = json.optString(StringDecoder.decrypt(""));
        if (JSONObject.NULL.toString().equals(appInfoParam.appName)) {
            appInfoParam.appName = "";
        }
        // The package name gets the same null-to-empty mapping.
        appInfoParam.packageName = json.optString(StringDecoder.decrypt(""));
        if (JSONObject.NULL.toString().equals(appInfoParam.packageName)) {
            appInfoParam.packageName = "";
        }
    }

    public static JSONObject toJsonFields(JsApiTypes.AppInfoParam appInfoParam, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = appInfoParam.appName;
        // Null and empty strings are skipped, so after a round trip both come back as empty
        // strings.
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), appInfoParam.appName);
        }
        String packageName = appInfoParam.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), appInfoParam.packageName);
        }
        return json;
    }
}
