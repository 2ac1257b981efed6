/*
 * Reads and writes the time and count fields of a RewardData through a JSONObject. The JsonParser
 * methods cast the model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.data.RewardData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardDataJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((RewardData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardData) model, json);
    }

    public static void fromJson(RewardData type, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric values become 0, and a null object leaves both fields unchanged.
        type.time = json.optLong(StringDecoder.decode(""));
        type.count = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(RewardData type, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are skipped, so a RewardData with time 0 and count 3 yields an object that
        // holds only the count.
        if (type.time != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.time);
        }
        if (type.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.count);
        }
        return json;
    }
}
