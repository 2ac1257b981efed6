/*
 * Maps a live-stream status snapshot between LiveStateHandler.LiveState and JSON: a status code,
 * two durations, the watching and like user counts, and a display string for each count. parseJson
 * and toJson cast the model and pass it to the static parseFields and toFields. Parsing resets
 * every field from the object, with absent numbers becoming 0 and absent or null strings becoming
 * empty. Writing puts a key only for a non-zero number or a non-empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStateHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((LiveStateHandler.LiveState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((LiveStateHandler.LiveState) jsonModel, jsonObject);
    }

    public static void parseFields(final LiveStateHandler.LiveState liveStatusInfo, JSONObject jsonObject) {
        // Returning on null keeps the previous snapshot intact rather than zeroing it.
        if (jsonObject == null) {
            return;
        }
        liveStatusInfo.status = jsonObject.optInt(StringDecoder.decode(""));
        // Both durations are read as long and both user counts as int.
        liveStatusInfo.totalWatchingDuration = jsonObject.optLong(StringDecoder.decode(""));
        liveStatusInfo.watchingUserCount = jsonObject.optInt(StringDecoder.decode(""));
        // The display text is stored apart from the numeric count. A JSON null arrives as the text
        // "null", and the check below empties it.
        liveStatusInfo.displayWatchingUserCount = jsonObject.optString(StringDecoder.decode(""));
        if (liveStatusInfo.displayWatchingUserCount.equals(JSONObject.NULL.toString())) {
            liveStatusInfo.displayWatchingUserCount = "";
        }
        liveStatusInfo.liveDuration = jsonObject.optLong(StringDecoder.decode(""));
        liveStatusInfo.likeUserCount = jsonObject.optInt(StringDecoder.decode(""));
        liveStatusInfo.displayLikeUserCount = jsonObject.optString(StringDecoder.decode(""));
        if (liveStatusInfo.displayLikeUserCount.equals(JSONObject.NULL.toString())) {
            liveStatusInfo.displayLikeUserCount = "";
        }
    }

    public static JSONObject toFields(LiveStateHandler.LiveState liveStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is omitted, so a reader that parses this output sees the same 0 from the
        // missing key.
        if (liveStatusInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.status);
        }
        if (liveStatusInfo.totalWatchingDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.totalWatchingDuration);
        }
        if (liveStatusInfo.watchingUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.watchingUserCount);
        }
        // Null or empty display strings are left out, and both come back as empty when parsed
        // again.
        if (liveStatusInfo.displayWatchingUserCount != null && !liveStatusInfo.displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.displayWatchingUserCount);
        }
        if (liveStatusInfo.liveDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.liveDuration);
        }
        if (liveStatusInfo.likeUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.likeUserCount);
        }
        // Same rule as the watching display text: null and empty are treated alike and omitted.
        if (liveStatusInfo.displayLikeUserCount != null && !liveStatusInfo.displayLikeUserCount.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), liveStatusInfo.displayLikeUserCount);
        }
        return jsonObject;
    }
}
