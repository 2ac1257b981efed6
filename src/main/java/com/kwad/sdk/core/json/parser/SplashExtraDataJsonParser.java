/*
 * Moves the three disable flags of SplashExtraDataImpl (shake, rotate and slide) to and from a
 * JSONObject. Parsing reads each flag with optBoolean, and writing emits only the flags that are
 * true. The JsonParser overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson2((SplashExtraDataImpl) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson2((SplashExtraDataImpl) model, jsonObject);
    }

    public static void parseJson2(SplashExtraDataImpl splashExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false for a missing key and also accepts the strings "true" and
        // "false" in any case, so a flag absent from the input clears the field.
        splashExtraDataImpl.disableShake = jsonObject.optBoolean(StringDecoder.decode(""));
        splashExtraDataImpl.disableRotate = jsonObject.optBoolean(StringDecoder.decode(""));
        splashExtraDataImpl.disableSlide = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson2(SplashExtraDataImpl splashExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False flags are omitted, and because a missing key parses as false, dropping them loses
        // nothing on a round trip. For example, a model where only disableSlide is true yields an
        // object with a single key.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashExtraDataImpl.disableSlide);
        }
        return jsonObject;
    }
}
