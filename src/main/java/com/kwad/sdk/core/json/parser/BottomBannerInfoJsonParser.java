/*
 * Copies two integer settings of a bottom banner, a size type and an ad type, between the model
 * and an org.json object; the JsonParser overrides cast the generic model to this type and call
 * the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class BottomBannerInfoJsonParser implements JsonParser {
    public static void parseJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Absent or non-numeric values become 0, and a numeric string such as "3" is coerced to 3.
        bottomBannerInfo.bannerSizeType = jSONObject.optInt(StringDecoder.decode(""));
        bottomBannerInfo.bannerAdType = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped on output because it is also what parsing gives for a missing key.
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), bottomBannerInfo.bannerAdType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.BottomBannerInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.BottomBannerInfo) model, jSONObject);
    }
}
