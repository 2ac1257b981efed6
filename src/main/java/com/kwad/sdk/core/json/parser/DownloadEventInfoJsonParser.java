/*
 * Serializes a DownloadEventInfo record to and from a JSONObject: its status, file identity,
 * timing, size, retry and error fields. The JsonParser methods cast the model and delegate to the
 * static parseFields and writeFields, which handle the fields one by one in the same order. When a
 * key is absent, numbers read as 0 and strings as an empty string. The writer leaves out exactly
 * those defaults, so the JSON stays compact and a round trip restores every value, except that a
 * null string comes back empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.DownloadEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class DownloadEventInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a DownloadEventInfo.
        parseFields((DownloadEventInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((DownloadEventInfo) model, jsonObject);
    }

    /**
     * Returns at once on a null jsonObject and keeps the model's current values. Otherwise each
     * field is assigned, so keys missing from the JSON reset their fields to 0 or an empty string.
     */
    public static void parseFields(DownloadEventInfo downloadEventInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadEventInfo.status = jsonObject.optInt(StringDecoder.decode(""));
        downloadEventInfo.url = jsonObject.optString(StringDecoder.decode(""));
        // When optString returns the text of JSONObject.NULL for an explicit JSON null, this
        // comparison turns it into an empty string; every string field below gets the same
        // treatment.
        if (JSONObject.NULL.toString().equals(downloadEventInfo.url)) {
            downloadEventInfo.url = "";
        }
        downloadEventInfo.fileName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadEventInfo.fileName)) {
            downloadEventInfo.fileName = "";
        }
        downloadEventInfo.downloadId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadEventInfo.downloadId)) {
            downloadEventInfo.downloadId = "";
        }
        downloadEventInfo.filePath = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadEventInfo.filePath)) {
            downloadEventInfo.filePath = "";
        }
        downloadEventInfo.packageName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadEventInfo.packageName)) {
            downloadEventInfo.packageName = "";
        }
        // optLong without a fallback gives 0 for a missing or non-numeric value, so startTime,
        // downloadTime and fileSize read 0 in those cases.
        downloadEventInfo.startTime = jsonObject.optLong(StringDecoder.decode(""));
        downloadEventInfo.downloadTime = jsonObject.optLong(StringDecoder.decode(""));
        downloadEventInfo.fileSize = jsonObject.optLong(StringDecoder.decode(""));
        downloadEventInfo.retryCount = jsonObject.optInt(StringDecoder.decode(""));
        downloadEventInfo.downloadType = jsonObject.optInt(StringDecoder.decode(""));
        downloadEventInfo.errorCode = jsonObject.optInt(StringDecoder.decode(""));
        downloadEventInfo.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadEventInfo.errorMsg)) {
            downloadEventInfo.errorMsg = "";
        }
    }

    /**
     * A null jsonObject is replaced by a fresh one. A supplied object is filled in place and
     * returned, so keys already in it that are not written here are kept.
     */
    public static JSONObject writeFields(DownloadEventInfo downloadEventInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = downloadEventInfo.status;
        // Zero counts as unset and is omitted; parseFields turns the missing key back into 0.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), status);
        }
        String url = downloadEventInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadEventInfo.url);
        }
        String fileName = downloadEventInfo.fileName;
        if (fileName != null && !fileName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadEventInfo.fileName);
        }
        String downloadId = downloadEventInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadEventInfo.downloadId);
        }
        String filePath = downloadEventInfo.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadEventInfo.filePath);
        }
        String packageName = downloadEventInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadEventInfo.packageName);
        }
        long startTime = downloadEventInfo.startTime;
        // Long fields follow the same rule: a startTime of 0 is skipped, while 1500 is written as
        // is.
        if (startTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), startTime);
        }
        long downloadTime = downloadEventInfo.downloadTime;
        if (downloadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadTime);
        }
        long fileSize = downloadEventInfo.fileSize;
        if (fileSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), fileSize);
        }
        int retryCount = downloadEventInfo.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), retryCount);
        }
        int downloadType = downloadEventInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadType);
        }
        int errorCode = downloadEventInfo.errorCode;
        if (errorCode != 0) {
            // An errorCode of 0 is omitted, so a reader cannot tell a zero code apart from no
            // code.
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), errorCode);
        }
        String errorMsg = downloadEventInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadEventInfo.errorMsg);
        }
        return jsonObject;
    }
}
