/*
 * Copies the coupon activity settings between an SdkConfigData.CouponActiveConfig and a JSONObject
 * in both directions. The two interface methods only cast the model and hand off to the static
 * methods, which callers can also use directly. Parsing fills every field and builds fresh nested
 * TemplateConfig and ActivityInfo children. Serializing leaves out zero numbers and empty strings
 * but always hands the nested models to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException unless the model is a CouponActiveConfig, so this
        // parser must be paired only with that class.
        parseCouponActiveConfig((SdkConfigData.CouponActiveConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCouponActiveConfigJson((SdkConfigData.CouponActiveConfig) jsonModel, jsonObject);
    }

    public static void parseCouponActiveConfig(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        // A null object leaves the model untouched, including any nested children from an earlier
        // parse.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or its value is not a number, which is the same
        // value toJson treats as unset.
        couponActiveConfig.popUpShowTimeSeconds = jsonObject.optInt(decode(""));
        couponActiveConfig.title = jsonObject.optString(decode(""));
        // A JSON null can come back from optString as the text "null". Mapping it to "" makes null
        // and missing alike, though a real string value "null" is emptied too.
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = jsonObject.optString(decode(""));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = jsonObject.optInt(decode(""));
        couponActiveConfig.videoSeconds = jsonObject.optInt(decode(""));
        // Each child is newly allocated whatever the input holds, so after a parse these fields
        // are never null and carry nothing from an earlier parse.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(jsonObject.optJSONObject(decode("")));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(jsonObject.optJSONObject(decode("")));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(jsonObject.optJSONObject(decode("")));
    }

    public static JSONObject toCouponActiveConfigJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With no target a new object is built; otherwise keys are added to the caller's
            // object and that same object is returned.
            jsonObject = new JSONObject();
        }
        // Skipping zero keeps round trips stable, because a 0 left out here reads back as 0 from
        // optInt.
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponActiveConfig.popUpShowTimeSeconds);
        }
        if (couponActiveConfig.title != null && !couponActiveConfig.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponActiveConfig.title);
        }
        if (couponActiveConfig.secondTitle != null && !couponActiveConfig.secondTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponActiveConfig.secondTitle);
        }
        if (couponActiveConfig.bottomTitle != null && !couponActiveConfig.bottomTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), couponActiveConfig.videoSeconds);
        }
        // The nested models are passed on without a null check, so how a null child is written is
        // up to JsonUtils.putJsonModel.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, decode(""), couponActiveConfig.couponOpenConfig);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, decode(""), couponActiveConfig.couponInfoConfig);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, decode(""), couponActiveConfig.activityInfo);
        return jsonObject;
    }
}
