/*
 * Serialises one material feature of an ad to and from JSON: feature type, media URLs, photo id,
 * video size and duration, like and comment counts, source and rule id. The static parseFields
 * reads every field in a fixed order, and toFields writes them back in the same order, each field
 * under its own decoded key. parseJson and toJson at the end only cast the generic model and
 * delegate. Absent numbers default to 0 and absent text to empty, and toFields omits exactly those
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser {
    /**
     * Every field is overwritten on each call, so a reused object keeps nothing from an earlier
     * parse; the only exception is a null jsonObject, which changes nothing.
     */
    public static void parseFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        materialFeature.featureType = jsonObject.optInt(StringDecoder.decode(""));
        materialFeature.materialUrl = jsonObject.optString(StringDecoder.decode(""));
        // The constant is compared first, so the check does not depend on optString returning
        // non-null. It turns the "null" text that optString gives for a key holding JSON null back
        // into an empty string.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read as long; the other numeric fields are read
        // as int.
        materialFeature.photoId = jsonObject.optLong(StringDecoder.decode(""));
        materialFeature.coverUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jsonObject.optInt(StringDecoder.decode(""));
        // firstFrame, blurBackgroundUrl, webpCoverUrl and ruleId get the same null-to-empty
        // treatment as the two URLs above.
        materialFeature.firstFrame = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // A missing width or height reads as 0, which toFields then leaves out of the output.
        materialFeature.videoWidth = jsonObject.optInt(StringDecoder.decode(""));
        materialFeature.videoHeight = jsonObject.optInt(StringDecoder.decode(""));
        materialFeature.likeCount = jsonObject.optLong(StringDecoder.decode(""));
        materialFeature.commentCount = jsonObject.optLong(StringDecoder.decode(""));
        materialFeature.source = jsonObject.optInt(StringDecoder.decode(""));
        materialFeature.ruleId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * A caller may pass an existing object to write into. Keys for default-valued fields are never
     * removed from it, only not written, so stale keys already in that object survive.
     */
    public static JSONObject toFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each non-zero number or non-empty string is put under its key. For example, a feature
        // with videoWidth 720 and videoHeight 0 produces the width key and no height key.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.featureType);
        }
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.source);
        }
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialFeature.ruleId);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not a MaterialFeature.
        parseFields((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jsonObject);
    }
}
