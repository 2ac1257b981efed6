/*
 * Copies a tracking log model to and from a JSONObject, field by field, reading each value under a
 * key produced by StringDecoder. The two interface methods cast the generic model and hand it to
 * the static pair, so callers that hold the concrete type can skip the cast. Parsing fills every
 * listed field and uses the org.json defaults (0 or empty text) for missing keys. Serializing
 * writes only the fields that differ from those defaults, so parsing the output gives back the
 * same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdTrackLogConverter implements JsonParser {
    /**
     * Casts to AdTrackLog, so any other JsonModel throws ClassCastException before anything is
     * read.
     */
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdTrackLog) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdTrackLog) jsonModel, json);
    }

    /**
     * Overwrites every listed field of log, so values set earlier are lost even when their key is
     * absent. A null json returns at once and leaves log untouched, while a null log with a
     * non-null json throws NullPointerException.
     */
    public static void parseFromJson(AdTrackLog log, JSONObject json) {
        if (json == null) {
            return;
        }
        log.templateId = json.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text null, so this maps it to the empty string that
        // toJson treats as unset; a literal string null is cleared the same way.
        if (JSONObject.NULL.toString().equals(log.templateId)) {
            log.templateId = "";
        }
        log.sceneId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(log.sceneId)) {
            log.sceneId = "";
        }
        // optInt yields 0 for a missing key or for a value that cannot be read as a number, so 0
        // doubles as the unset value for this and every int field below.
        log.preLandingPageSwitch = json.optInt(StringDecoder.decode("")
        );
        log.preLandingPageShowType = json.optInt(StringDecoder.decode(""));
        log.adLiveSwitch = json.optInt(StringDecoder.decode(""));
        log.adTkLiveSwitch = json.optInt(StringDecoder.decode(""));
        log.adLiveComponentReady = json.optInt(StringDecoder.decode(""));
        log.serverCheckSwitch = json.optInt(StringDecoder.decode(""));
        log.rewardAdvanceSwitch = json.optInt(StringDecoder.decode(""));
        log.rewardSkipShowTime = json.optInt(StringDecoder.decode(""));
        log.isPlugin = json.optInt(StringDecoder.decode(""));
        log.apiSdkVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(log.apiSdkVersion)) {
            log.apiSdkVersion = "";
        }
        log.rewardDetailStatusBarHeight = json.optInt(StringDecoder.decode(""));
        log.rewardDetailCallPositionY = json.optInt(StringDecoder.decode(""));
        log.screenOrientation = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object, or into a new one when json is null, and returns it. Keys
     * already in json that are not listed here stay as they were.
     */
    public static JSONObject toJson(AdTrackLog log, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped, which matches what parseFromJson produces for a
        // missing key.
        if (log.templateId != null && !log.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), log.templateId);
        }
        if (log.sceneId != null && !log.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), log.sceneId);
        }
        // Zero ints are omitted. For example, a preLandingPageSwitch of 0 writes no key, and
        // parseFromJson then reads 0 back through optInt.
        if (log.preLandingPageSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("")
                    , log.preLandingPageSwitch);
        }
        if (log.preLandingPageShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.preLandingPageShowType);
        }
        if (log.adLiveSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), log.adLiveSwitch);
        }
        if (log.adTkLiveSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.adTkLiveSwitch);
        }
        if (log.adLiveComponentReady != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.adLiveComponentReady);
        }
        if (log.serverCheckSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.serverCheckSwitch);
        }
        if (log.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.rewardAdvanceSwitch);
        }
        if (log.rewardSkipShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.rewardSkipShowTime);
        }
        if (log.isPlugin != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), log.isPlugin);
        }
        if (log.apiSdkVersion != null && !log.apiSdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.apiSdkVersion);
        }
        if (log.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.rewardDetailStatusBarHeight);
        }
        if (log.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.rewardDetailCallPositionY);
        }
        if (log.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    log.screenOrientation);
        }
        return json;
    }
}
