/*
 * Converts a SplashMonitorInfo between its fields and a JSONObject in both directions. The
 * JsonParser entry points cast the generic model and hand off to two static methods, one reading
 * and one writing. Reading fills every field with the opt* defaults when a key is absent, so 0,
 * false or an empty string. Writing leaves out scalars that hold those same defaults, while the
 * three string lists and the integer list are always handed to JsonUtils.putValue. Every JSON key
 * comes from a StringDecoder.decode call, so the reader and the writer must decode the same key
 * for a field to round-trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class SplashMonitorInfoParser implements JsonParser {
    /**
     * Interface entry point for reading; the cast means any model that is not a SplashMonitorInfo
     * fails here with a ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseSplashMonitorInfo((SplashMonitorInfo) model, jsonObject);
    }

    /**
     * Interface entry point for writing; it casts the model the same way and returns whatever the
     * static writer returns, which may be the caller's own object.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toSplashMonitorInfoJson((SplashMonitorInfo) model, jsonObject);
    }
    /**
     * Overwrites the model's fields in place from the JSON, one key at a time; fields not
     * mentioned in this method keep their current values.
     */
    public static void parseSplashMonitorInfo(SplashMonitorInfo splashMonitorInfo, JSONObject jsonObject) {
        // A null source leaves the model exactly as it was, including any lists from an earlier
        // parse.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing key, so a zero here cannot be told apart from an absent
        // status.
        splashMonitorInfo.status = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.type = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.preloadId = jsonObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"; this check maps that text, and a
        // literal "null" string, to "", matching the writer, which skips empty strings.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.errorCode = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.errorMsg)) {
            splashMonitorInfo.errorMsg = "";
        }
        splashMonitorInfo.checkStatus = jsonObject.optInt(StringDecoder.decode(""));
        // The long fields below default to 0 when absent, which the writer treats as "not set" and
        // omits.
        splashMonitorInfo.loadDataTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.beforeLoadDataTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.checkDataTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.loadAndCheckDataTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.costTime = jsonObject.optLong(StringDecoder.decode(""));
        // A new list replaces any earlier one on each parse, so entries never pile up across
        // repeated calls.
        splashMonitorInfo.ids = new ArrayList();
        // A missing or non-array key gives null here, and the loop is skipped, leaving ids as an
        // empty list rather than null.
        JSONArray idsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        // This counter is only used by the elementTypes loop further down; the other array loops
        // use their own local index.
        int elementIndex = 0;
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Each element is cast straight to String, so an array holding numbers or objects
                // throws ClassCastException; a JSON null element is also a non-String object and
                // fails the same way.
                splashMonitorInfo.ids.add((String) idsArray.opt(i));
            }
        }
        splashMonitorInfo.count = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.cacheValidTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.size = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.url = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.materialType = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.totalCount = jsonObject.optInt(StringDecoder.decode(""));
        // Same pattern as ids: a fresh empty list, filled only when the key holds an array.
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        // Same pattern again for preloadIds; an absent key still yields an empty, non-null list.
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        splashMonitorInfo.posId = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.viewSource = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.elementTypes = new ArrayList();
        JSONArray elementTypesArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (elementTypesArray != null) {
            while (elementIndex < elementTypesArray.length()) {
                // Elements must already be Integer objects; a JSON number parsed as Long or
                // Double, for example 1.0, fails the cast instead of being converted.
                splashMonitorInfo.elementTypes.add((Integer) elementTypesArray.opt(elementIndex));
                elementIndex++;
            }
        }
        splashMonitorInfo.interactiveStyle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = jsonObject.optLong(StringDecoder.decode(""));
        // optBoolean yields false when the key is missing, and the writer only emits this flag
        // when it is true.
        splashMonitorInfo.isRotateComposeTimeout = jsonObject.optBoolean(StringDecoder.decode(""));
        splashMonitorInfo.tkDefaultTimeout = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.soSource = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.soLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.offlineSource = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.offlineLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.tkFileLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.tkInitTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.tkRenderTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.nativeLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.isWebTimeout = jsonObject.optBoolean(StringDecoder.decode(""));
        splashMonitorInfo.webLoadTime = jsonObject.optLong(StringDecoder.decode(""));
        // The same "null" text check as preloadId is applied to templateId below.
        splashMonitorInfo.templateId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.tkTotalTime = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.actionType = jsonObject.optInt(StringDecoder.decode(""));
        splashMonitorInfo.callbackType = jsonObject.optInt(StringDecoder.decode(""));
        // tkRenderType and loadProcessType are read as long even though the neighbouring type
        // fields are int.
        splashMonitorInfo.tkRenderType = jsonObject.optLong(StringDecoder.decode(""));
        splashMonitorInfo.loadProcessType = jsonObject.optLong(StringDecoder.decode(""));
    }

    /**
     * Writes the model into the given object, or into a new one when none is passed, and returns
     * that object.
     */
    public static JSONObject toSplashMonitorInfoJson(SplashMonitorInfo splashMonitorInfo, JSONObject jsonObject) {
        // When the caller supplies an object, keys are added to it and any existing keys the
        // writer does not touch stay in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = splashMonitorInfo.status;
        // Zero is treated as unset: status 0 writes nothing, status 3 writes 3, and the reader
        // later turns the missing key back into 0.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), status);
        }
        int type = splashMonitorInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), type);
        }
        String preloadId = splashMonitorInfo.preloadId;
        // A null or empty preloadId is skipped, so a model with preloadId "" produces no key at
        // all.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.preloadId);
        }
        int errorCode = splashMonitorInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), errorCode);
        }
        String errorMsg = splashMonitorInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.errorMsg);
        }
        int checkStatus = splashMonitorInfo.checkStatus;
        if (checkStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), checkStatus);
        }
        long loadDataTime = splashMonitorInfo.loadDataTime;
        if (loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadDataTime);
        }
        long beforeLoadDataTime = splashMonitorInfo.beforeLoadDataTime;
        if (beforeLoadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), beforeLoadDataTime);
        }
        long checkDataTime = splashMonitorInfo.checkDataTime;
        if (checkDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), checkDataTime);
        }
        long loadAndCheckDataTime = splashMonitorInfo.loadAndCheckDataTime;
        if (loadAndCheckDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadAndCheckDataTime);
        }
        long costTime = splashMonitorInfo.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), costTime);
        }
        // Unlike the scalars, ids is passed on without a null or empty check; how an empty or null
        // list is stored is up to JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.ids);
        int count = splashMonitorInfo.count;
        if (count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), count);
        }
        long cacheValidTime = splashMonitorInfo.cacheValidTime;
        if (cacheValidTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), cacheValidTime);
        }
        long size = splashMonitorInfo.size;
        if (size != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), size);
        }
        String url = splashMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.url);
        }
        long creativeId = splashMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), creativeId);
        }
        int materialType = splashMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialType);
        }
        int totalCount = splashMonitorInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), totalCount);
        }
        // creativeIds and preloadIds are written the same unconditional way as ids.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.preloadIds);
        long posId = splashMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), posId);
        }
        int viewSource = splashMonitorInfo.viewSource;
        if (viewSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), viewSource);
        }
        // elementTypes is likewise written without a check, even when the parse left it empty.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.elementTypes);
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.interactivityDefaultStyle);
        }
        long showEndTime = splashMonitorInfo.showEndTime;
        if (showEndTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), showEndTime);
        }
        boolean isRotateComposeTimeout = splashMonitorInfo.isRotateComposeTimeout;
        // Only a true value is written; false is left out and reads back as false through
        // optBoolean.
        if (isRotateComposeTimeout) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), isRotateComposeTimeout);
        }
        long tkDefaultTimeout = splashMonitorInfo.tkDefaultTimeout;
        if (tkDefaultTimeout != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tkDefaultTimeout);
        }
        int soSource = splashMonitorInfo.soSource;
        if (soSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), soSource);
        }
        long soLoadTime = splashMonitorInfo.soLoadTime;
        if (soLoadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), soLoadTime);
        }
        int offlineSource = splashMonitorInfo.offlineSource;
        if (offlineSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), offlineSource);
        }
        long offlineLoadTime = splashMonitorInfo.offlineLoadTime;
        if (offlineLoadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), offlineLoadTime);
        }
        long tkFileLoadTime = splashMonitorInfo.tkFileLoadTime;
        if (tkFileLoadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tkFileLoadTime);
        }
        long tkInitTime = splashMonitorInfo.tkInitTime;
        if (tkInitTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tkInitTime);
        }
        long tkRenderTime = splashMonitorInfo.tkRenderTime;
        if (tkRenderTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tkRenderTime);
        }
        long nativeLoadTime = splashMonitorInfo.nativeLoadTime;
        if (nativeLoadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), nativeLoadTime);
        }
        boolean isWebTimeout = splashMonitorInfo.isWebTimeout;
        // isWebTimeout follows the same rule: written only when true.
        if (isWebTimeout) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), isWebTimeout);
        }
        long webLoadTime = splashMonitorInfo.webLoadTime;
        if (webLoadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webLoadTime);
        }
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashMonitorInfo.templateId);
        }
        int templateVersionCode = splashMonitorInfo.templateVersionCode;
        if (templateVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), templateVersionCode);
        }
        long tkTotalTime = splashMonitorInfo.tkTotalTime;
        if (tkTotalTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tkTotalTime);
        }
        int actionType = splashMonitorInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionType);
        }
        int callbackType = splashMonitorInfo.callbackType;
        if (callbackType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callbackType);
        }
        long tkRenderType = splashMonitorInfo.tkRenderType;
        if (tkRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tkRenderType);
        }
        long loadProcessType = splashMonitorInfo.loadProcessType;
        if (loadProcessType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadProcessType);
        }
        // The returned object is the same instance that was passed in, unless null was passed.
        return jsonObject;
    }
}
