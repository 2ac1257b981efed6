/*
 * Carries a VideoPlayStat model (three long fields, a block count, a videoUrl, three long
 * identifiers and an extraData string) to and from a JSONObject under decoded keys. parseJson and
 * toJson cast the generic model and call the static helpers, which hold all the logic. Reading
 * defaults absent keys to 0 or an empty string, and writing drops those same values, so the JSON
 * only carries what was set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.stats.VideoStats.VideoPlayStat;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class VideoPlayStatParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((VideoPlayStat) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((VideoPlayStat) jsonModel, jSONObject);
    }

    /**
     * A null object returns before any assignment, so the model keeps its earlier values.
     */
    public static void readFields(VideoPlayStat videoPlayStat, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The long fields use optLong and the block count uses optInt; any absent or non-numeric
        // key reads as 0.
        videoPlayStat.firstFrameTime = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayStat.blockTime = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayStat.videoDuration = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayStat.blockCount = jSONObject.optInt(StringDecoder.decode(""));
        // optString returns "null" for a JSON null; such values are stored as empty strings
        videoPlayStat.videoUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoPlayStat.videoUrl)) {
            videoPlayStat.videoUrl = "";
        }
        videoPlayStat.llsid = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayStat.creativeId = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayStat.posId = jSONObject.optLong(StringDecoder.decode(""));
        videoPlayStat.extraData = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoPlayStat.extraData)) {
            videoPlayStat.extraData = "";
        }
    }

    /**
     * Adds each set field to the given object, creating one when null, and returns it. Example:
     * blockTime 0 with blockCount 3 writes the count but not the time, since zeros are treated as
     * unset.
     */
    public static JSONObject writeFields(VideoPlayStat videoPlayStat, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayStat.firstFrameTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.firstFrameTime);
        }
        if (videoPlayStat.blockTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.blockTime);
        }
        if (videoPlayStat.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.videoDuration);
        }
        if (videoPlayStat.blockCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.blockCount);
        }
        if (videoPlayStat.videoUrl != null && !videoPlayStat.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.videoUrl);
        }
        if (videoPlayStat.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.llsid);
        }
        if (videoPlayStat.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.creativeId);
        }
        if (videoPlayStat.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.posId);
        }
        // An extraData of "null" was turned into "" on read and so is not written back.
        if (videoPlayStat.extraData != null && !videoPlayStat.extraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoPlayStat.extraData);
        }
        return jSONObject;
    }
}
