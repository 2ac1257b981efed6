/*
 * Reads and writes the nested shake settings of an AdInfo.NativeAdInfo. For a non-null json,
 * parsing creates a new AdInfo.NativeAdShakeInfo and lets it parse the sub-object, which is null
 * if the key is missing or not an object. Writing gives the shake model to JsonUtils.putJsonModel
 * under the same decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.NativeAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.NativeAdInfo) model, json);
    }

    public static void parseJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json != null) {
            // Any earlier shakeInfo is discarded here.
            nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
            nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        }
    }

    public static JSONObject toJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), nativeAdInfo.shakeInfo);
        return json;
    }
}
