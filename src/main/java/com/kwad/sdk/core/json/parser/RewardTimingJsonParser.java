/*
 * Moves the duration and type of a RewardTimingData between the object and a JSONObject. The
 * interface methods cast the model and call the static versions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.timing.RewardTimingData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardTimingJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((RewardTimingData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardTimingData) model, json);
    }

    public static void fromJson(RewardTimingData type, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fields default to 0 when their keys are absent or not numeric.
        type.duration = json.optLong(StringDecoder.decode(""));
        type.type = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(RewardTimingData type, JSONObject json) {
        // A new object is made only when none is passed. Otherwise the entries are merged into the
        // caller's object and it is returned, and zero fields are not written.
        if (json == null) {
            json = new JSONObject();
        }
        if (type.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.duration);
        }
        if (type.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.type);
        }
        return json;
    }
}
