/*
 * Maps the int reward time of a RewardTimeInfo to and from a JSONObject; the interface methods
 * cast and hand off to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.RewardTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class RewardTimeJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((RewardTimeInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((RewardTimeInfo) object, jsonObject);
    }

    public static void parseJson(RewardTimeInfo rewardTimeInfo, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing key, and it converts a numeric string such as "15" to 15.
        rewardTimeInfo.rewardTime = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static org.json.JSONObject toJson(RewardTimeInfo rewardTimeInfo, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // A reward time of 0 writes nothing, so it reads back as 0 through the same default.
        if (rewardTimeInfo.rewardTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardTimeInfo.rewardTime);
        }
        return jsonObject;
    }
}
