/*
 * Maps an ActivityInfo's two integer fields to and from a JSONObject. The interface methods cast
 * the generic model and delegate to the static overloads. Parsing reads each key with optInt.
 * Writing skips fields equal to zero, so a zero field is left out and reads back as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ActivityInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ActivityInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ActivityInfo) model, json);
    }

    public static void parseJson(ActivityInfo activityInfo, JSONObject json) {
        if (json != null) {
            activityInfo.actTypeId = json.optInt(StringDecoder.decode(""));
            activityInfo.sceneTypeId = json.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is what optInt returns for an absent key, so leaving it out here loses nothing on a
        // later parse.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), activityInfo.sceneTypeId);
        }
        return json;
    }
}
