/*
 * Converts a web card's four corner values (top-left, top-right, bottom-right, bottom-left, all
 * doubles) between a KSAdJSCornerModel and a JSONObject. The instance methods cast the generic
 * JsonModel to KSAdJSCornerModel, which throws ClassCastException for any other model, then
 * delegate to the static parseJson and writeJson, which do the field-by-field work with keys
 * obtained from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class CornerModelHolder implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        parseJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, json);
    }

    public static void parseJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel object, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN when a key is missing or not numeric, so a corner absent from the
        // JSON becomes NaN rather than 0; a null json returns early and leaves every field
        // untouched.
        object.topLeft = json.optDouble(StringDecoder.decode(""));
        object.topRight = json.optDouble(StringDecoder.decode(""));
        object.bottomRight = json.optDouble(StringDecoder.decode(""));
        object.bottomLeft = json.optDouble(StringDecoder.decode(""));
    }

    public static JSONObject writeJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero corners are left out, and NaN compares unequal to 0, so a NaN read in by parseJson
        // is passed on to putValue.
        if (object.topLeft != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.topLeft);
        }
        if (object.topRight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.topRight);
        }
        if (object.bottomRight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.bottomRight);
        }
        if (object.bottomLeft != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.bottomLeft);
        }
        return json;
    }
}
