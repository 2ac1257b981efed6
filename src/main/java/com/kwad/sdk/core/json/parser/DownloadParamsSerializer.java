/*
 * Copies the fields of a DownloadParams between a model object and a JSONObject, in both
 * directions. readFrom fills the model from JSON and writeTo fills JSON from the model, while
 * parseJson and toJson are the JsonParser entry points that only cast the model and delegate. Each
 * JSON key comes from a StringDecoder.decode call at runtime rather than a literal. Reading and
 * writing share one rule: a field at its default (empty string, null, zero or false) is left out
 * on write and comes back as that same default on read.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class DownloadParamsSerializer implements JsonParser {
    /**
     * Overwrites every listed field of downloadParams from json, one key per field. Old values are
     * replaced even when a key is absent, because each opt call then returns its default.
     */
    public static void readFrom(DownloadParams downloadParams, JSONObject json) {
        // A null object leaves the model untouched instead of resetting it to defaults.
        if (json == null) {
            return;
        }
        downloadParams.mDownloadid = json.optString(StringDecoder.decode(""));
        // optString gives "" for a missing key, but it can give the text of JSONObject.NULL, for
        // example for an explicit JSON null on Android's org.json. That text, and a real string
        // equal to it, is stored as empty so later code sees a single empty value; the same check
        // follows each string field below.
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong returns 0 when the key is missing or its value can't be converted to a number,
        // which matches what writeTo leaves out.
        downloadParams.mAppSize = json.optLong(StringDecoder.decode(""));
        downloadParams.mFileMd5 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        downloadParams.mTaskId = json.optInt(StringDecoder.decode(""));
        downloadParams.filePath = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // Missing or non-boolean values read as false.
        downloadParams.requestInstallPermission = json.optBoolean(StringDecoder.decode(""));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecoder.decode(""));
        downloadParams.downloadPlace = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object, or a new one when json is null, and returns it, so a caller
     * can fill an existing object and use the result directly.
     */
    public static JSONObject writeTo(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String downloadId = downloadParams.mDownloadid;
        // Null and empty strings add no key. Because readFrom turns a missing key into "", a field
        // holding null comes back as "" after a round trip.
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mDownloadid);
        }
        String appName = downloadParams.mAppName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mAppName);
        }
        String pkgName = downloadParams.mPkgname;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mPkgname);
        }
        String version = downloadParams.mVersion;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mVersion);
        }
        String versionCode = downloadParams.mVersionCode;
        if (versionCode != null && !versionCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mVersionCode);
        }
        // Zero is skipped, so a size of 0 writes nothing and readFrom's optLong default restores
        // 0.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mAppSize);
        }
        String fileMd5 = downloadParams.mFileMd5;
        if (fileMd5 != null && !fileMd5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mFileMd5);
        }
        String fileUrl = downloadParams.mFileUrl;
        if (fileUrl != null && !fileUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mFileUrl);
        }
        String appIcon = downloadParams.mAppIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mAppIcon);
        }
        String shortDesc = downloadParams.mShortDesc;
        if (shortDesc != null && !shortDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mShortDesc);
        }
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.mTaskId);
        }
        String filePath = downloadParams.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.filePath);
        }
        // Only true is written; false relies on optBoolean's false default when it is read back.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), downloadParams.downloadPlace);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException if model is not a DownloadParams.
        readFrom((DownloadParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((DownloadParams) model, json);
    }
}
