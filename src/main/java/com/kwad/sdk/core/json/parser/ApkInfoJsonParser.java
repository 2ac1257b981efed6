/*
 * Copies two string fields of a WebViewApkInfo to and from a JSONObject, and each key comes from
 * StringDecoder.decode at the moment it is used. The JsonModel overloads only cast and forward to
 * the static pair, so callers that hold the generic JsonParser type reach the same code. Reading
 * and then writing drops empty values: an input of {"key": null} is stored as "" and is then left
 * out by toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewApkInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ApkInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel webViewApkInfo, JSONObject jsonObject) {
        // A model that is not a WebViewApkInfo fails here with ClassCastException.
        parseJson((WebViewApkInfo)webViewApkInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel webViewApkInfo, JSONObject jsonObject) {
        return toJson((WebViewApkInfo)webViewApkInfo, jsonObject);
    }

    // A JSON null read through optString comes back as "null"; such values are stored as "".
    public static void parseJson(WebViewApkInfo webViewApkInfo, JSONObject jSONObject) {
        // A null JSONObject leaves the model untouched, and a missing key yields "" from
        // optString.
        if (jSONObject != null) {
            webViewApkInfo.url = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(webViewApkInfo.url)) {
                webViewApkInfo.url = "";
            }
            webViewApkInfo.packageName = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(webViewApkInfo.packageName)) {
                webViewApkInfo.packageName = "";
            }
        }
    }

    public static JSONObject toJson(WebViewApkInfo webViewApkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and "" are skipped, so a model read from {} writes nothing.
        if (!(webViewApkInfo.url == null || webViewApkInfo.url.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewApkInfo.url);
        }
        if (!(webViewApkInfo.packageName == null || webViewApkInfo.packageName.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewApkInfo.packageName);
        }
        return jSONObject;
    }
}
