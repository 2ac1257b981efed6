/*
 * Maps a JSON object onto an ABParams model and back, covering four integer fields and one string
 * field under decoded key names. The JsonParser overrides cast the model and forward to the static
 * pair. Reading is lenient: a missing key parses to 0 or an empty string. Writing is sparse:
 * toJson leaves out any field still at 0 or empty, so a parse-then-write round trip drops default
 * values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ABParamsConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ABParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ABParams) model, json);
    }

    public static void parseJson(ABParams model, JSONObject json) {
        // A null object leaves every field of the model as it was instead of resetting it to
        // defaults.
        if (json == null) {
            return;
        }
        model.videoBlackAreaClick =
            json.optInt(StringDecoder.decode(""));
        model.videoBlackAreaNewStyle =
            json.optInt(StringDecoder.decode(""));
        model.drawActionBarTimes = json.optString(StringDecoder.decode(""));
        // optString gives back the text of JSONObject.NULL for a JSON null, and this resets that
        // case to an empty string, so a null value and a missing key read the same.
        if (JSONObject.NULL.toString().equals(model.drawActionBarTimes)) {
            model.drawActionBarTimes = "";
        }
        model.showVideoAtH5 =
            json.optInt(StringDecoder.decode(""));
        model.playableStyle =
            json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(ABParams model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset: a value of 2 is written, while a value of 0 leaves the key out
        // entirely.
        if (model.videoBlackAreaClick != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.videoBlackAreaClick);
        }
        if (model.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.videoBlackAreaNewStyle);
        }
        if (model.drawActionBarTimes != null
            && !model.drawActionBarTimes.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.drawActionBarTimes);
        }
        if (model.showVideoAtH5 != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.showVideoAtH5);
        }
            if (model.playableStyle != 0) {
                JsonUtils.putValue(json, StringDecoder.decode(""),
                    model.playableStyle);
            }
        return json;
    }
}
