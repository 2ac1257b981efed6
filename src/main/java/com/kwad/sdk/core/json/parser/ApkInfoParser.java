/*
 * Maps an ApkInfo's text, int and boolean fields to and from a JSONObject. The JsonParser methods
 * parseJson and toJson only cast the JsonModel to ApkInfo and pass it to the static parseFields
 * and toJsonFields, which callers may also use directly. Parsing fills a missing key with an empty
 * or zero value, and writing skips exactly those values, so an ApkInfo comes back unchanged after
 * a write followed by a read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ApkInfoParser implements JsonParser {

    /**
     * Any JsonModel that is not an ApkInfo makes the cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ApkInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((ApkInfo) jsonModel, json);
    }

    /**
     * A null json leaves every field of apkInfo as it was; otherwise every field is overwritten,
     * even when its key is absent.
     */
    public static void parseFields(ApkInfo apkInfo, JSONObject json) {
        if (json == null) return;
        apkInfo.appName = json.optString(StringDecoder.ReadyListener(""));
        // optString returns the text "null" for a JSON null value, so this check turns that into
        // "" and treats it like a missing key.
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }
        apkInfo.appIconUrl = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(apkInfo.appIconUrl)) {
            apkInfo.appIconUrl = "";
        }
        apkInfo.appDescription = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(apkInfo.appDescription)) {
            apkInfo.appDescription = "";
        }
        apkInfo.packageUrl = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(apkInfo.packageUrl)) {
            apkInfo.packageUrl = "";
        }
        apkInfo.version = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        apkInfo.md5 = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        // optInt and optBoolean return 0 and false for a missing or unconvertible value; for
        // example, a loadType of "abc" reads as 0.
        apkInfo.loadType = json.optInt(StringDecoder.ReadyListener(""));
        apkInfo.packageType = json.optInt(StringDecoder.ReadyListener(""));
        apkInfo.autoDownload = json.optBoolean(StringDecoder.ReadyListener(""));
    }

    /**
     * Writes into the given json, or into a new JSONObject when it is null, and returns that same
     * object.
     */
    public static JSONObject toJsonFields(ApkInfo apkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are left out, which matches the "" that parseFields produces for
        // an absent key.
        if (apkInfo.appName != null && !apkInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.appName);
        }
        if (apkInfo.appIconUrl != null && !apkInfo.appIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.appIconUrl);
        }
        if (apkInfo.appDescription != null && !apkInfo.appDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.appDescription);
        }
        if (apkInfo.packageUrl != null && !apkInfo.packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.packageUrl);
        }
        if (apkInfo.version != null && !apkInfo.version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.version);
        }
        if (apkInfo.md5 != null && !apkInfo.md5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.md5);
        }
        // Zero ints and a false autoDownload are also omitted, and optInt and optBoolean give the
        // same 0 or false back on read.
        if (apkInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.loadType);
        }
        if (apkInfo.packageType != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.packageType);
        }
        if (apkInfo.autoDownload) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), apkInfo.autoDownload);
        }
        return json;
    }
}
