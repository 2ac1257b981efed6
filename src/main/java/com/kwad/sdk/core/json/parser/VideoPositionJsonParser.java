/*
 * Copies a WebCardVideoPositionHandler.VideoPosition between a JSONObject and its fields. There
 * are four ratios read as doubles and five integers for margins, size and corner radius.
 * parseFromJson assigns every field from the object. toJson writes only the non-zero ones, into
 * the object it is given or into a fresh one, and returns it. Both directions take their keys from
 * StringDecoder.decode, so they line up only while each field decodes to the same key on both
 * sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a VideoPosition.
        parseFromJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    /**
     * A null json returns at once and leaves every field at its current value.
     */
    public static void parseFromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            return;
        }

        // optDouble yields NaN, not 0, for a missing or non-numeric key, so any of the four ratios
        // can hold NaN after parsing.
        videoPosition.leftMarginRation = json.optDouble(StringDecoder.decode(""));
        videoPosition.topMarginRation = json.optDouble(StringDecoder.decode(""));
        videoPosition.widthRation = json.optDouble(StringDecoder.decode(""));
        videoPosition.heightWidthRation = json.optDouble(StringDecoder.decode(""));
        // optInt yields 0 for a missing or non-numeric key and truncates fractions, so a JSON
        // value of 12.7 becomes 12.
        videoPosition.leftMargin = json.optInt(StringDecoder.decode(""));
        videoPosition.topMargin = json.optInt(StringDecoder.decode(""));
        videoPosition.width = json.optInt(StringDecoder.decode(""));
        videoPosition.height = json.optInt(StringDecoder.decode(""));
        videoPosition.borderRadius = json.optInt(StringDecoder.decode(""));
    }

    /**
     * When the caller passes an object, keys already in it are kept, any key with the same name is
     * replaced, and that same object is returned.
     */
    public static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A ratio of exactly 0 is omitted, and parseFromJson reads an omitted ratio back as NaN,
        // not 0.
        if (videoPosition.leftMarginRation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.heightWidthRation);
        }
        // Zero integers are omitted, and each absent key parses back to 0. For example, a width of
        // 0 disappears from the JSON and returns as 0.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPosition.borderRadius);
        }
        return json;
    }
}
