/*
 * Maps the single showHeaderBar flag of an AdMatrixInfo.ActivityMiddlePageInfo to and from a
 * JSONObject. The JsonParser methods cast the generic model and hand off to the static pair, so a
 * model of any other type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        readJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, json);
    }

    public static void readJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is absent or not a boolean, so a missing flag reads
        // as false.
        activityMiddlePageInfo.showHeaderBar =
                json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject writeJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false is left out, and readJson turns the absent key back into
        // false, so the value survives a round trip.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(json, StringDecoder.decode(""), activityMiddlePageInfo.showHeaderBar);
        }
        return json;
    }
}
