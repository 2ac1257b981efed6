/*
 * Converts ReportData to and from an org.json JSONObject, one field at a time. fromJson reads each
 * value with the lenient opt* getters, turns the text that optString gives for a JSON null into an
 * empty string, and builds new URLPackage and ExtraInfo children that parse their own nested
 * objects. toJson writes the fields back but leaves out numbers equal to zero, a false flag, and
 * null or empty strings, so reading the result back gives the same defaults. Six int fields with a
 * parsed fallback on read are always written. Every key comes from a StringDecoder.decode call
 * where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * Has no state, so one instance can serve any number of models and threads. The instance methods
 * satisfy JsonParser; the static pair does the actual work and can also be called directly with a
 * ReportData.
 */
public final class ReportJsonConverter implements JsonParser {
    /**
     * Interface entry point for reading. The model must really be a ReportData, or the cast below
     * throws ClassCastException before any field is touched.
     */
    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        // The cast makes the call resolve to the static ReportData overload. Without it, the
        // argument's static type is JsonModel, so the call would resolve back to this same method
        // and recurse until the stack overflows.
        fromJson((ReportData) model, jSONObject);
    }

    /**
     * Interface entry point for writing. It returns whatever the static toJson returns: the passed
     * object, or a new one when that was null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // As in fromJson, the cast picks the static overload; without it this method would call
        // itself endlessly.
        return toJson((ReportData) model, jSONObject);
    }

    /**
     * Overwrites every listed field of reportData from jSONObject, so a key that is absent resets
     * its field to the getter's default instead of keeping the old value. A null reportData with a
     * non-null jSONObject throws NullPointerException on the first assignment.
     */
    public static void fromJson(ReportData reportData, JSONObject jSONObject) {
        // A null source leaves reportData exactly as it was, including its old child objects.
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing or its value cannot be read as a number. That
        // 0 matches what toJson skips, so zero-valued longs survive a round trip without being
        // written.
        reportData.timestamp = jSONObject.optLong(StringDecoder.decode(""));
        // optString returns an empty string for a missing key. The check that follows deals with a
        // present key whose value is JSON null.
        reportData.sessionId = jSONObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(reportData.sessionId)) {
            reportData.sessionId = "";
        }
        reportData.sequenceId = jSONObject.optLong(StringDecoder.decode(""));
        reportData.batchId = jSONObject.optLong(StringDecoder.decode(""));
        reportData.actionType = jSONObject.optLong(StringDecoder.decode(""));
        reportData.payload = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.payload)) {
            reportData.payload = "";
        }
        reportData.llsid = jSONObject.optLong(StringDecoder.decode(""));
        // optJSONObject returns null when the key is missing or holds something other than an
        // object. Otherwise it returns the nested object itself, so reportData.extra and
        // jSONObject share it, and later edits through either one are visible in both.
        reportData.extra = jSONObject.optJSONObject(StringDecoder.decode(""));
        reportData.impressionExtra = jSONObject.optJSONObject(StringDecoder.decode(""));
        reportData.posId = jSONObject.optLong(StringDecoder.decode(""));
        // optInt converts leniently. A stored 2.9 becomes 2 by truncation, a numeric string such
        // as "7" becomes 7, and anything else becomes 0.
        reportData.contentType = jSONObject.optInt(StringDecoder.decode(""));
        reportData.realShowType = jSONObject.optInt(StringDecoder.decode(""));
        reportData.photoId = jSONObject.optLong(StringDecoder.decode(""));
        reportData.position = jSONObject.optLong(StringDecoder.decode(""));
        reportData.startOffset = jSONObject.optLong(StringDecoder.decode(""));
        reportData.totalDuration = jSONObject.optLong(StringDecoder.decode(""));
        reportData.playDuration = jSONObject.optLong(StringDecoder.decode(""));
        reportData.stayDuration = jSONObject.optLong(StringDecoder.decode(""));
        reportData.blockDuration = jSONObject.optLong(StringDecoder.decode(""));
        reportData.intervalDuration = jSONObject.optLong(StringDecoder.decode(""));
        reportData.totalIntervalDuration = jSONObject.optLong(StringDecoder.decode(""));
        reportData.flowCount = jSONObject.optLong(StringDecoder.decode(""));
        reportData.blockCount = jSONObject.optLong(StringDecoder.decode(""));
        // Unlike the plain optInt calls, this one has its own fallback, built by parsing a decoded
        // string with new Integer. The parse runs on every call whether or not the key exists, and
        // a string that is not an integer would throw NumberFormatException. toJson writes this
        // field even when it is zero; otherwise a real 0 would be left out and read back here as
        // the fallback.
        reportData.contentSourceType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportData.aggregationSource = jSONObject.optInt(StringDecoder.decode(""));
        reportData.entryPageSource = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.entryPageSource)) {
            reportData.entryPageSource = "";
        }
        // A new URLPackage is created on every call, replacing any earlier instance, and the
        // nested object is handed over even when optJSONObject returned null. What parseJson does
        // with null is up to URLPackage.
        reportData.urlPackage = new URLPackage();
        reportData.urlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        // Filled the same way as urlPackage but from its own key. The two instances are separate,
        // so changing one does not affect the other.
        reportData.sourceUrlPackage = new URLPackage();
        reportData.sourceUrlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        reportData.referenceId = jSONObject.optLong(StringDecoder.decode(""));
        reportData.pageName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.pageName)) {
            reportData.pageName = "";
        }
        // optJSONArray gives null for a missing or non-array value. Otherwise it gives the array
        // itself, shared with jSONObject rather than copied.
        reportData.tagList = jSONObject.optJSONArray(StringDecoder.decode(""));
        reportData.itemList = jSONObject.optJSONArray(StringDecoder.decode(""));
        // Like the URL packages, this child is always replaced and left to parse its own nested
        // object, which may be null.
        reportData.extraInfo = new ReportData.ExtraInfo();
        reportData.extraInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        reportData.likeStatus = jSONObject.optInt(StringDecoder.decode(""));
        reportData.followStatus = jSONObject.optInt(StringDecoder.decode(""));
        // Another field with a parsed fallback. toJson writes it without a zero check for the same
        // reason as contentSourceType.
        reportData.entranceType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportData.downloadStatus = jSONObject.optInt(StringDecoder.decode(""));
        // Parsed fallback again; toJson writes sceneType every time so that a stored 0 is not read
        // back as this fallback.
        reportData.sceneType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportData.reason = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.reason)) {
            reportData.reason = "";
        }
        reportData.errorMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.errorMsg)) {
            reportData.errorMsg = "";
        }
        // An errorCode of 0 is written by toJson and read back as 0. Only a missing or unreadable
        // key falls to the parsed fallback here.
        reportData.errorCode = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportData.creativeId = jSONObject.optLong(StringDecoder.decode(""));
        reportData.templateId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.templateId)) {
            reportData.templateId = "";
        }
        // Shared with the source object, like extra and impressionExtra.
        reportData.clientParams = jSONObject.optJSONObject(StringDecoder.decode(""));
        reportData.adList = jSONObject.optJSONArray(StringDecoder.decode(""));
        reportData.downloadDuration = jSONObject.optLong(StringDecoder.decode(""));
        // pageType follows the same pairing as the other parsed fallbacks: here it is the default
        // on read, and toJson writes it every time.
        reportData.pageType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportData.installStatus = jSONObject.optInt(StringDecoder.decode(""));
        reportData.playStatus = jSONObject.optInt(StringDecoder.decode(""));
        reportData.closeType = jSONObject.optInt(StringDecoder.decode(""));
        reportData.eventList = jSONObject.optJSONArray(StringDecoder.decode(""));
        // optBoolean returns false for a missing key and also accepts the strings "true" and
        // "false" in any letter case. Anything else is false, which is also the only value toJson
        // leaves out.
        reportData.autoPlay = jSONObject.optBoolean(StringDecoder.decode(""));
        reportData.downloadSource = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.downloadSource)) {
            reportData.downloadSource = "";
        }
        // This is the last of the six fields with a parsed fallback, and toJson writes triggerType
        // every time.
        reportData.triggerType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        reportData.clickTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.releaseTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.clickType = jSONObject.optInt(StringDecoder.decode(""));
        reportData.clickArea = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.clickArea)) {
            reportData.clickArea = "";
        }
        // Each timing value is copied separately; nothing here checks that one value is ordered
        // before or after another.
        reportData.loadStartTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.loadEndTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.renderTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.cacheSize = jSONObject.optLong(StringDecoder.decode(""));
        reportData.buttonText = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.buttonText)) {
            reportData.buttonText = "";
        }
        reportData.deepLinkUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.deepLinkUrl)) {
            reportData.deepLinkUrl = "";
        }
        reportData.elapsedTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.remainingTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.retryCount = jSONObject.optInt(StringDecoder.decode(""));
        // Same sharing rule as tagList: the array is not copied, so appending to it also changes
        // the source JSON.
        reportData.taskList = jSONObject.optJSONArray(StringDecoder.decode(""));
        reportData.requestTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.resultList = jSONObject.optJSONArray(StringDecoder.decode(""));
        reportData.packageName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.packageName)) {
            reportData.packageName = "";
        }
        reportData.appName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.appName)) {
            reportData.appName = "";
        }
        reportData.appVersion = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.appVersion)) {
            reportData.appVersion = "";
        }
        reportData.channelName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.channelName)) {
            reportData.channelName = "";
        }
        reportData.installSource = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.installSource)) {
            reportData.installSource = "";
        }
        // Read with optInt like the other status ints, so a decimal value is truncated and a
        // missing key gives 0, which toJson then leaves out.
        reportData.networkType = jSONObject.optInt(StringDecoder.decode(""));
        reportData.landingUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.landingUrl)) {
            reportData.landingUrl = "";
        }
        reportData.liveStreamId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.liveStreamId)) {
            reportData.liveStreamId = "";
        }
        reportData.trace = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.trace)) {
            reportData.trace = "";
        }
        reportData.orientation = jSONObject.optInt(StringDecoder.decode(""));
        reportData.screenState = jSONObject.optInt(StringDecoder.decode(""));
        reportData.sdkVersion = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.sdkVersion)) {
            reportData.sdkVersion = "";
        }
        reportData.deviceInfo = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.deviceInfo)) {
            reportData.deviceInfo = "";
        }
        reportData.pageUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.pageUrl)) {
            reportData.pageUrl = "";
        }
        // pageIndex defaults to 0 when absent. Because toJson skips 0, a stored index of 0 and a
        // missing index cannot be told apart after a round trip.
        reportData.pageIndex = jSONObject.optInt(StringDecoder.decode(""));
        reportData.launchTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.pauseTime = jSONObject.optLong(StringDecoder.decode(""));
        reportData.adSequence = jSONObject.optLong(StringDecoder.decode(""));
        reportData.extraMessage = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.extraMessage)) {
            reportData.extraMessage = "";
        }
        // The last field read. A JSON null here also ends up as an empty string, like every other
        // string field in this method.
        reportData.extraDetail = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportData.extraDetail)) {
            reportData.extraDetail = "";
        }
    }

    /**
     * Adds the fields of reportData to jSONObject and returns it. A null reportData throws
     * NullPointerException at the first field read. Keys this method skips keep whatever value the
     * passed object already had for them.
     */
    public static JSONObject toJson(ReportData reportData, JSONObject jSONObject) {
        // Passing null lets the caller get a new object; passing an existing one merges these keys
        // into it in place.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Longs and ints are written only when non-zero. A timestamp of 0 writes no key, and
        // fromJson then finds it missing and gets 0 back from optLong; 1500 is written and read
        // back as 1500.
        if (reportData.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.timestamp);
        }
        // Null and empty strings are both left out, and fromJson turns a missing key into an empty
        // string. So a null sessionId comes back as an empty string, not null.
        if (reportData.sessionId != null && !reportData.sessionId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.sessionId);
        }
        if (reportData.sequenceId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.sequenceId);
        }
        if (reportData.batchId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.batchId);
        }
        if (reportData.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.actionType);
        }
        if (reportData.payload != null && !reportData.payload.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.payload);
        }
        if (reportData.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.llsid);
        }
        // JSON objects are handed to JsonUtils without a null check here. Whether a null extra
        // writes a key, removes one, or does nothing is up to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.extra);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.impressionExtra);
        if (reportData.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.posId);
        }
        if (reportData.contentType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.contentType);
        }
        if (reportData.realShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.realShowType);
        }
        if (reportData.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.photoId);
        }
        if (reportData.position != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.position);
        }
        if (reportData.startOffset != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.startOffset);
        }
        if (reportData.totalDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.totalDuration);
        }
        if (reportData.playDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.playDuration);
        }
        if (reportData.stayDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.stayDuration);
        }
        if (reportData.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.blockDuration);
        }
        if (reportData.intervalDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.intervalDuration);
        }
        if (reportData.totalIntervalDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.totalIntervalDuration);
        }
        if (reportData.flowCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.flowCount);
        }
        if (reportData.blockCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.blockCount);
        }
        // Written without a zero check because fromJson gives this field a parsed fallback instead
        // of 0. If 0 were skipped, a real 0 would be read back as that fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.contentSourceType);
        if (reportData.aggregationSource != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.aggregationSource);
        }
        if (reportData.entryPageSource != null && !reportData.entryPageSource.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.entryPageSource);
        }
        // The child model is passed to JsonUtils.putModel with no null check. After fromJson it is
        // never null, but a ReportData built some other way may have left it unset.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), reportData.urlPackage);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), reportData.sourceUrlPackage);
        if (reportData.referenceId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.referenceId);
        }
        if (reportData.pageName != null && !reportData.pageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.pageName);
        }
        // Arrays are passed on as they are; how a null array is treated is up to JsonUtils.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.tagList);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.itemList);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), reportData.extraInfo);
        if (reportData.likeStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.likeStatus);
        }
        if (reportData.followStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.followStatus);
        }
        // entranceType is written even when it is 0, like the other fields whose read fallback is
        // parsed from a string.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.entranceType);
        if (reportData.downloadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.downloadStatus);
        }
        // Written every time, matching the parsed fallback that fromJson uses for sceneType.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.sceneType);
        if (reportData.reason != null && !reportData.reason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.reason);
        }
        if (reportData.errorMsg != null && !reportData.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.errorMsg);
        }
        // errorCode is written whatever its value, so an explicit 0 stays distinct from a missing
        // key.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.errorCode);
        if (reportData.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.creativeId);
        }
        if (reportData.templateId != null && !reportData.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.templateId);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.clientParams);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.adList);
        if (reportData.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.downloadDuration);
        }
        // pageType is always written, paired with its parsed fallback on read.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.pageType);
        if (reportData.installStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.installStatus);
        }
        if (reportData.playStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.playStatus);
        }
        if (reportData.closeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.closeType);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.eventList);
        // Only true is written. false is left out, and fromJson's optBoolean turns the missing key
        // back into false.
        if (reportData.autoPlay) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.autoPlay);
        }
        if (reportData.downloadSource != null && !reportData.downloadSource.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.downloadSource);
        }
        // triggerType is always written, the last of the six fields paired with parsed fallbacks
        // in fromJson.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.triggerType);
        if (reportData.clickTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.clickTime);
        }
        if (reportData.releaseTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.releaseTime);
        }
        if (reportData.clickType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.clickType);
        }
        if (reportData.clickArea != null && !reportData.clickArea.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.clickArea);
        }
        if (reportData.loadStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.loadStartTime);
        }
        if (reportData.loadEndTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.loadEndTime);
        }
        if (reportData.renderTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.renderTime);
        }
        if (reportData.cacheSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.cacheSize);
        }
        if (reportData.buttonText != null && !reportData.buttonText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.buttonText);
        }
        if (reportData.deepLinkUrl != null && !reportData.deepLinkUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.deepLinkUrl);
        }
        if (reportData.elapsedTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.elapsedTime);
        }
        if (reportData.remainingTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.remainingTime);
        }
        if (reportData.retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.retryCount);
        }
        // Passed through without a check, like the other arrays, so the result holds the same
        // array instance as reportData.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.taskList);
        if (reportData.requestTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.requestTime);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.resultList);
        if (reportData.packageName != null && !reportData.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.packageName);
        }
        if (reportData.appName != null && !reportData.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.appName);
        }
        if (reportData.appVersion != null && !reportData.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.appVersion);
        }
        if (reportData.channelName != null && !reportData.channelName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.channelName);
        }
        if (reportData.installSource != null && !reportData.installSource.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.installSource);
        }
        if (reportData.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.networkType);
        }
        if (reportData.landingUrl != null && !reportData.landingUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.landingUrl);
        }
        if (reportData.liveStreamId != null && !reportData.liveStreamId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.liveStreamId);
        }
        if (reportData.trace != null && !reportData.trace.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.trace);
        }
        if (reportData.orientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.orientation);
        }
        if (reportData.screenState != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.screenState);
        }
        if (reportData.sdkVersion != null && !reportData.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.sdkVersion);
        }
        if (reportData.deviceInfo != null && !reportData.deviceInfo.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.deviceInfo);
        }
        if (reportData.pageUrl != null && !reportData.pageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.pageUrl);
        }
        // A pageIndex of 0 is left out, and fromJson reads the missing key back as 0.
        if (reportData.pageIndex != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.pageIndex);
        }
        if (reportData.launchTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.launchTime);
        }
        if (reportData.pauseTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.pauseTime);
        }
        if (reportData.adSequence != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.adSequence);
        }
        if (reportData.extraMessage != null && !reportData.extraMessage.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.extraMessage);
        }
        // The last optional string. Like the others, it is left out when null or empty.
        if (reportData.extraDetail != null && !reportData.extraDetail.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reportData.extraDetail);
        }
        // Returns the object the caller passed, now holding these keys, or the new object created
        // when the argument was null.
        return jSONObject;
    }
}
