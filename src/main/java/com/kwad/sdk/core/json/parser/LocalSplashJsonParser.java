/*
 * Copies a SplashLocalInfo's timestamp and count between the model and a JSONObject, in both
 * directions. The JsonParser overrides cast the generic model and hand it to the static parseJson2
 * and toJson2, so the model passed in must be a SplashLocalInfo or the cast throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class LocalSplashJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson2((SplashLocalInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson2((SplashLocalInfo) model, jsonObject);
    }

    /**
     * A null object leaves the info untouched. Otherwise a missing or non-numeric key sets the
     * field to 0, because optLong and optInt fall back to 0.
     */
    public static void parseJson2(SplashLocalInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.timestamp = jsonObject.optLong(StringDecoder.decode(""));
        info.count = jsonObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Zero values are skipped, so an info with count 0 writes no count key, and parsing that
     * output gives 0 again, which keeps the round trip stable.
     */
    public static JSONObject toJson2(SplashLocalInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), info.timestamp);
        }
        if (info.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), info.count);
        }
        return jsonObject;
    }
}
