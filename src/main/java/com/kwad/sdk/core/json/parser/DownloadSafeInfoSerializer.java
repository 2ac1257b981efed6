/*
 * Moves an AdInfo.DownloadSafeInfo to and from a JSONObject; readFrom and writeTo do the work, and
 * the JsonParser methods cast and delegate. Most fields follow the pattern of omitting defaults on
 * write and restoring them through the opt defaults on read. Two booleans, downloadPauseEnable and
 * webPageTipbarSwitch, are instead read with an explicit fallback and always written. The nested
 * complianceInfo is parsed and written through its own JsonModel methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoSerializer implements JsonParser {
    /**
     * Replaces every field, including complianceInfo, from json; absent keys reset their fields to
     * the opt defaults.
     */
    public static void readFrom(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        // With a null object nothing is touched, and complianceInfo keeps whatever it held before.
        if (json == null) {
            return;
        }
        downloadSafeInfo.permissionInfo = json.optString(StringDecoder.decode(""));
        // optString can return the text of JSONObject.NULL, for example for an explicit JSON null
        // on Android's org.json. Such a value becomes "", and each string field below gets the
        // same treatment.
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // optLong falls back to 0 for a missing or non-numeric value.
        downloadSafeInfo.packageSize = json.optLong(StringDecoder.decode(""));
        downloadSafeInfo.appVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // These two switches read as false when missing and are written only when true.
        downloadSafeInfo.secWindowPopNoWifiSwitch = json.optBoolean(StringDecoder.decode(""));
        downloadSafeInfo.secWindowPopSwitch = json.optBoolean(StringDecoder.decode(""));
        // The fallback comes from new Boolean(String), which is true only when the decoded text
        // equals "true" ignoring case. A missing key may therefore read as true here, unlike the
        // plain optBoolean calls above.
        downloadSafeInfo.downloadPauseEnable = json.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        downloadSafeInfo.windowPopUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        downloadSafeInfo.webPageTipbarSwitch = json.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        downloadSafeInfo.webPageTipbarText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A new ComplianceInfo is always created and attached before parsing, replacing any
        // earlier instance. optJSONObject returns null when the key is missing or not an object,
        // and what happens to that null is left to ComplianceInfo.parseJson.
        AdInfo.ComplianceInfo complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo = complianceInfo;
        complianceInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * Fills the given object, or a new one when json is null, and returns that same object.
     */
    public static JSONObject writeTo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String permissionInfo = downloadSafeInfo.permissionInfo;
        // Null or empty strings produce no key; readFrom later turns the missing key into "".
        if (permissionInfo != null && !permissionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.permissionInfo);
        }
        String appName = downloadSafeInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.appName);
        }
        String corporationName = downloadSafeInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.corporationName);
        }
        // A zero size is skipped and reads back as 0.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.packageSize);
        }
        String appVersion = downloadSafeInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.appVersion);
        }
        String appPrivacyUrl = downloadSafeInfo.appPrivacyUrl;
        if (appPrivacyUrl != null && !appPrivacyUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.appPrivacyUrl);
        }
        String appPermissionInfoUrl = downloadSafeInfo.appPermissionInfoUrl;
        if (appPermissionInfoUrl != null && !appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.appPermissionInfoUrl);
        }
        String introductionInfo = downloadSafeInfo.introductionInfo;
        if (introductionInfo != null && !introductionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.introductionInfo);
        }
        String introductionInfoUrl = downloadSafeInfo.introductionInfoUrl;
        if (introductionInfoUrl != null && !introductionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.introductionInfoUrl);
        }
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.secWindowPopSwitch);
        }
        // This is written even when false, because readFrom's fallback for this key may be true
        // and leaving the key out could flip the value on the next read.
        JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.downloadPauseEnable);
        String windowPopUrl = downloadSafeInfo.windowPopUrl;
        if (windowPopUrl != null && !windowPopUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.windowPopUrl);
        }
        // This is always written for the same reason as downloadPauseEnable, so its read fallback
        // can't replace a stored false.
        JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.webPageTipbarSwitch);
        String webPageTipbarText = downloadSafeInfo.webPageTipbarText;
        if (webPageTipbarText != null && !webPageTipbarText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.webPageTipbarText);
        }
        String autoDownloadUrl = downloadSafeInfo.autoDownloadUrl;
        if (autoDownloadUrl != null && !autoDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadSafeInfo.autoDownloadUrl);
        }
        // The nested model is written through JsonUtils.putModel, the counterpart of the parseJson
        // call in readFrom.
        JsonUtils.putModel(json, StringDecoder.decode(""), downloadSafeInfo.complianceInfo);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException when model is not an AdInfo.DownloadSafeInfo.
        readFrom((AdInfo.DownloadSafeInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((AdInfo.DownloadSafeInfo) model, json);
    }
}
