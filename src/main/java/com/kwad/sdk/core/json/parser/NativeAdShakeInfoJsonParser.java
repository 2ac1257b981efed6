/*
 * Converts an AdInfo.NativeAdShakeInfo's acceleration value and enable flag to and from JSON.
 * Parsing reads with optInt and optBoolean. Writing emits acceleration only when it is non-zero
 * and the flag only when it is true, matching those read defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.NativeAdShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.NativeAdShakeInfo) model, json);
    }

    public static void parseJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json != null) {
            // A missing key resets the field to 0 or false instead of keeping its prior value,
            // because the opt* calls return their defaults.
            nativeAdShakeInfo.acceleration = json.optInt(StringDecoder.decode(""));
            nativeAdShakeInfo.enableShake = json.optBoolean(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A negative acceleration is still written; only exactly 0 is skipped.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(json, StringDecoder.decode(""), nativeAdShakeInfo.enableShake);
        }
        return json;
    }
}
