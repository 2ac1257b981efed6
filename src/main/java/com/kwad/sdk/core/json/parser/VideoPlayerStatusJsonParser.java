/*
 * Converts a VideoPlayerStatus model to and from a JSONObject, covering its player type and
 * behavior integers under keys returned by StringDecoder.decode. The JsonParser bridge methods
 * cast the generic model and pass it to the static typed methods, so callers holding either the
 * interface or the concrete type run the same logic.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((VideoPlayerStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((VideoPlayerStatus) jsonModel, jsonObject);
    }

    public static void parseFromJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }

        // A missing or non-numeric type reads as 0. The behavior fallback is built before optInt
        // runs, so if the decoded fallback text is not a valid integer, the Integer constructor
        // throws NumberFormatException even when the key is present.
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecoder.decode(""));
        // the fallback value is itself an encoded number string
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject toJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A type of 0 is left out, and a missing key parses back to 0, so the value survives a
        // round trip.
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPlayerStatus.mVideoPlayerType);
        }
        // Behavior is written even when 0, because a missing key would read back as the fallback
        // rather than the stored value.
        JsonUtils.putValue(json, StringDecoder.decode(""), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }
}
