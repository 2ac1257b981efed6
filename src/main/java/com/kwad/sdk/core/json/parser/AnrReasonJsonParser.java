/*
 * Maps the three text fields of an AnrReason to and from a JSONObject, with parseJson and toJson
 * casting the generic model and handing off to the static helpers. Reading turns absent or
 * JSON-null values into an empty string, and writing skips null or empty strings, so an empty
 * field and a missing key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((AnrReason) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((AnrReason) model, jsonObject);
    }

    /**
     * A null jsonObject leaves the model untouched; otherwise every field is overwritten, even
     * when its key is absent.
     */
    public static void parseFields(AnrReason anrReason, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        anrReason.mTag = jsonObject.optString(StringDecoder.decode(""));
        // When optString returns the text of JSONObject.NULL, as it can for a JSON null value,
        // this maps it back to an empty string; a literal string with that same text is cleared
        // too.
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    public static JSONObject writeFields(AnrReason anrReason, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String tag = anrReason.mTag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), anrReason.mTag);
        }
        String shortMsg = anrReason.mShortMsg;
        if (shortMsg != null && !shortMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), anrReason.mShortMsg);
        }
        String longMsg = anrReason.mLongMsg;
        if (longMsg != null && !longMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), anrReason.mLongMsg);
        }
        return jsonObject;
    }
}
