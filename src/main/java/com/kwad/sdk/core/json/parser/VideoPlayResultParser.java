/*
 * Serializes a VideoPlayResult model (a code and msg, a videoUrl, three long identifiers and an
 * extraData string) to and from a JSONObject under decoded keys. The interface methods cast and
 * forward to the static readFields and writeFields. Reads fall back to 0 or an empty string for
 * absent keys, and writes omit exactly those values, so a round trip preserves which fields were
 * present.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.stats.VideoStats.VideoPlayResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class VideoPlayResultParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((VideoPlayResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((VideoPlayResult) jsonModel, jSONObject);
    }

    /**
     * A null object is ignored and the model keeps its previous values; otherwise each key
     * replaces its field, even if absent.
     */
    public static void readFields(VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric code reads as 0, which writeFields then treats as unset.
        videoPlayResult.code = jSONObject.optInt(StringDecoder.decode(""));
        // optString returns "null" for a JSON null; such values are stored as empty strings
        videoPlayResult.msg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
            videoPlayResult.msg = "";
        }
        videoPlayResult.videoUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
            videoPlayResult.videoUrl = "";
        }
        // llsid, creativeId and posId are read as longs, so values beyond int range survive.
        videoPlayResult.llsid = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayResult.creativeId = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayResult.posId = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayResult.extraData = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.extraData)) {
            videoPlayResult.extraData = "";
        }
    }

    /**
     * Returns the supplied object, or a new one when null, with only the set fields added.
     * Example: code 0, msg "ok" and llsid 42 produce two keys, since the zero code is skipped.
     */
    public static JSONObject writeFields(VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayResult.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayResult.code);
        }
        if (videoPlayResult.msg != null && !videoPlayResult.msg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayResult.msg);
        }
        if (videoPlayResult.videoUrl != null && !videoPlayResult.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayResult.videoUrl);
        }
        if (videoPlayResult.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayResult.llsid);
        }
        if (videoPlayResult.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayResult.creativeId);
        }
        if (videoPlayResult.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayResult.posId);
        }
        if (videoPlayResult.extraData != null && !videoPlayResult.extraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayResult.extraData);
        }
        return jSONObject;
    }
}
