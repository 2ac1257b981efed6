/*
 * Converts a RewardDelayInfo's show delay and close delay between the model and a JSONObject, with
 * the JsonParser methods casting to RewardDelayInfo and delegating to the static parseJson and
 * writeJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.delay.RewardDelayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardDelayHolder implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        parseJson((RewardDelayInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((RewardDelayInfo) model, json);
    }

    public static void parseJson(RewardDelayInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is built by parsing a decoded string with new Integer on every call, even
        // when the key is present; if that text is not a valid int, NumberFormatException is
        // thrown before optInt runs.
        object.showDelay = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        object.closeDelay = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeJson(RewardDelayInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // showDelay is written even when 0, so a 0 survives a round trip instead of being replaced
        // by the fallback that parseJson applies to a missing key.
        JsonUtils.putValue(json, StringDecoder.decode(""), object.showDelay);
        if (object.closeDelay != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.closeDelay);
        }
        return json;
    }
}
