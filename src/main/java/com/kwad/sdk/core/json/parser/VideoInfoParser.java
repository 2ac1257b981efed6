/*
 * Converts a PhotoInfo.VideoInfo model to and from a JSONObject: three strings, four integral
 * sizes and four double ratios, each under a decoded key. parseJson and toJson cast the generic
 * model and delegate to the static helpers. Most fields follow the read-default, skip-on-write
 * pattern, but widthRatio and heightRatio take a decoded fallback on read and are written
 * unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class VideoInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    public static void readFields(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "null" for a JSON null; such values are stored as empty strings
        videoInfo.videoUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // duration is the only long here; size, width and height use optInt, yielding 0 when
        // missing or non-numeric.
        videoInfo.duration = jSONObject.optLong(StringDecoder.decode(""));
        videoInfo.size = jSONObject.optInt(StringDecoder.decode(""));
        videoInfo.width = jSONObject.optInt(StringDecoder.decode(""));
        videoInfo.height = jSONObject.optInt(StringDecoder.decode(""));
        // optDouble without a fallback gives NaN, not 0, for a missing or non-numeric key.
        videoInfo.leftRatio = jSONObject.optDouble(StringDecoder.decode(""));
        videoInfo.topRatio = jSONObject.optDouble(StringDecoder.decode(""));
        // The fallback is parsed from a decoded string on every call and throws
        // NumberFormatException if that string is not a number; it keeps the ratio set even when
        // the key is absent.
        videoInfo.widthRatio = jSONObject.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
        videoInfo.heightRatio = jSONObject.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
    }

    /**
     * Writes into the supplied object or a new one and returns it; zero numbers and null or empty
     * strings are omitted, so a model with only videoUrl set yields a single key.
     */
    public static JSONObject writeFields(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.videoUrl);
        }
        if (videoInfo.manifest != null && !videoInfo.manifest.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.manifest);
        }
        if (videoInfo.firstFrame != null && !videoInfo.firstFrame.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.firstFrame);
        }
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.height);
        }
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.topRatio);
        }
        // Both ratios are written with no zero check, so a zero ratio still appears in the output.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.widthRatio);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), videoInfo.heightRatio);
        return jSONObject;
    }
}
