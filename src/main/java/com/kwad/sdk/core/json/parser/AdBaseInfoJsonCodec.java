/*
 * Converts the base-info part of an ad between an org.json JSONObject and an AdInfo.AdBaseInfo
 * model, in both directions. The two JsonParser entry points cast the generic model and hand off
 * to two static methods. One reads every field with the opt accessors, and the other writes them
 * back through JsonUtils. Every JSON key comes from StringDecoder.decode at run time, so the key
 * text does not appear in this source. The two directions mirror each other: a value the writer
 * leaves out because it is zero, empty or false reads back as that same zero, empty string or
 * false, and nested models are passed to their own parseJson or toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class has no fields, and both interface methods only cast and forward, so one instance can
 * serve any number of models.
 */
public final class AdBaseInfoJsonCodec implements JsonParser{
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException when the model is any JsonModel other than
        // AdInfo.AdBaseInfo; the JSON object is only read through opt accessors here, never
        // changed.
        parseAdBaseInfo((AdInfo.AdBaseInfo) model,object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        // Returns the object that was passed in when it is non-null, or a new JSONObject when it
        // is null, so callers should use the return value.
        return buildAdBaseInfoJson((AdInfo.AdBaseInfo) model,object);
    }

    /**
     * Fills the model in place, field by field. Each scalar field is overwritten even when its key
     * is absent, with 0, false or an empty string, and lists and nested models are replaced with
     * new instances, so a reused model keeps nothing from an earlier parse.
     */
    public static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        // A null object returns before any assignment, leaving every field of the model exactly as
        // it was.
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 when the key is missing or its value cannot be read as a
        // number, so absent numbers become 0 rather than throwing.
        adBaseInfo.creativeId = json.optLong(StringDecoder.decode(""));
        adBaseInfo.adSourceType = json.optInt(StringDecoder.decode(""));
        // optString gives an empty string for a missing key, but a JSON null value can come back
        // as the text of JSONObject.NULL. The check below maps that to the empty string, and a
        // real string value spelled the same way is mapped too.
        adBaseInfo.liveStreamId = json.optString(StringDecoder.decode(""));
        // One shared replacement is used for every string field, so each string ends up as either
        // its read value or empty.
        String emptyValue = "";
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = emptyValue;
        }
        adBaseInfo.universeLiveType = json.optInt(StringDecoder.decode(""));
        adBaseInfo.viewCount = json.optLong(StringDecoder.decode(""));
        adBaseInfo.sdkExtraData = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = emptyValue;
        }
        adBaseInfo.adDescription = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = emptyValue;
        }
        adBaseInfo.installAppLabel = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = emptyValue;
        }
        adBaseInfo.openAppLabel = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = emptyValue;
        }
        adBaseInfo.adMarkIcon = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = emptyValue;
        }
        adBaseInfo.adGrayMarkIcon = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = emptyValue;
        }
        adBaseInfo.adSourceDescription = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = emptyValue;
        }
        adBaseInfo.adOperationType = json.optInt(StringDecoder.decode(""));
        adBaseInfo.adActionDescription = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = emptyValue;
        }
        adBaseInfo.adActionBarColor = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = emptyValue;
        }
        adBaseInfo.adShowDuration = json.optInt(StringDecoder.decode(""));
        adBaseInfo.appName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = emptyValue;
        }
        adBaseInfo.appIconUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = emptyValue;
        }
        adBaseInfo.appPackageName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = emptyValue;
        }
        adBaseInfo.appScore = json.optInt(StringDecoder.decode(""));
        adBaseInfo.appDownloadCountDesc = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = emptyValue;
        }
        adBaseInfo.appCategory = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = emptyValue;
        }
        adBaseInfo.appVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = emptyValue;
        }
        adBaseInfo.corporationName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = emptyValue;
        }
        adBaseInfo.packageSize = json.optLong(StringDecoder.decode(""));
        // A new list is made on every parse, so a missing key, or a key whose value is not an
        // array, leaves an empty list rather than null or the previous contents.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray imageUrls = json.optJSONArray(StringDecoder.decode(""));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                // Each element is cast to String. An element of any other type, a JSON null
                // included, throws ClassCastException out of this method, and the fields assigned
                // before this point stay set.
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // The size model is always replaced. Its parseJson receives whatever optJSONObject
        // returns, which is null when the key is missing or does not hold an object.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adBaseInfo.appDescription = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = emptyValue;
        }
        adBaseInfo.enableSkipAd = json.optInt(StringDecoder.decode(""));
        // Unlike the other numbers, the four cache settings take an explicit fallback instead of
        // 0. Each fallback is parsed from decoded text with new Integer or new Long, which throws
        // NumberFormatException if that text is not a number.
        adBaseInfo.adCacheSwitch = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adBaseInfo.adCacheSecond = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        adBaseInfo.adCacheStrategy = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adBaseInfo.adCacheSize = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adBaseInfo.skipSecond = json.optInt(StringDecoder.decode(""));
        adBaseInfo.ecpm = json.optInt(StringDecoder.decode(""));
        adBaseInfo.videoPlayedNS = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = emptyValue;
        }
        adBaseInfo.productName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = emptyValue;
        }
        // The AB parameters arrive as a string that holds JSON, not as a nested object, so the
        // string is parsed a second time here.
        adBaseInfo.mABParams = new ABParams();
        try {
            // A missing key gives an empty string, and new JSONObject throws on that. The catch
            // swallows this and any other parse failure, leaving the default ABParams created just
            // above in place.
            adBaseInfo.mABParams.parseJson( new JSONObject(json.optString(StringDecoder.decode(""))));
        } catch (Exception ignored) {
        }
        adBaseInfo.showUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = emptyValue;
        }
        adBaseInfo.clickUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = emptyValue;
        }
        adBaseInfo.convUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = emptyValue;
        }
        adBaseInfo.adAttributeType = json.optInt(StringDecoder.decode(""));
        // The H5 config is attached to the model before it is parsed, so apiExpParam is non-null
        // after this method even when its key is absent.
        AdInfo.H5Config h5Config = new AdInfo.H5Config();
        adBaseInfo.apiExpParam = h5Config;
        h5Config.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adBaseInfo.taskType = json.optInt(StringDecoder.decode(""));
        adBaseInfo.campaignType = json.optInt(StringDecoder.decode(""));
        adBaseInfo.itemType = json.optInt(StringDecoder.decode(""));
        adBaseInfo.industryFirstLevelId = json.optInt(StringDecoder.decode(""));
        // optBoolean gives false when the key is missing or cannot be read as a boolean, and that
        // default is what the writer relies on when it skips false flags.
        adBaseInfo.extraClickReward = json.optBoolean(StringDecoder.decode(""));
        adBaseInfo.enableClientProofreadTime = json.optBoolean(StringDecoder.decode(""));
    }

    /**
     * Writes the model's fields into the given object and returns it. Most fields are skipped when
     * they hold their default, which keeps the output smaller and still reads back to the same
     * value through parseAdBaseInfo. For example, creativeId 0 is left out, and optLong on the
     * missing key yields 0 again, while creativeId 42 is written and read back as 42.
     */
    public static JSONObject buildAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject json) {
        if (json == null) {
            // With a caller-supplied object, keys are added next to whatever it already holds, and
            // that object itself is returned.
            json = new JSONObject();
        }
        long creativeId = adBaseInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), creativeId);
        }
        int adSourceType = adBaseInfo.adSourceType;
        if (adSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adSourceType);
        }
        String liveStreamId = adBaseInfo.liveStreamId;
        // Strings are written only when non-null and non-empty. A null field therefore reads back
        // as an empty string, not null, and an empty one reads back unchanged.
        if (!(liveStreamId == null || liveStreamId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.liveStreamId);
        }
        int universeLiveType = adBaseInfo.universeLiveType;
        if (universeLiveType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), universeLiveType);
        }
        long viewCount = adBaseInfo.viewCount;
        if (viewCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        if (!(sdkExtraData == null || sdkExtraData.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (!(adDescription == null || adDescription.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (!(installAppLabel == null || installAppLabel.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (!(openAppLabel == null || openAppLabel.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (!(adMarkIcon == null || adMarkIcon.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (!(adGrayMarkIcon == null || adGrayMarkIcon.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (!(adSourceDescription == null || adSourceDescription.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adSourceDescription);
        }
        int adOperationType = adBaseInfo.adOperationType;
        if (adOperationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (!(adActionDescription == null || adActionDescription.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (!(adActionBarColor == null || adActionBarColor.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adActionBarColor);
        }
        int adShowDuration = adBaseInfo.adShowDuration;
        if (adShowDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (!(appName == null || appName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (!(appIconUrl == null || appIconUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (!(appPackageName == null || appPackageName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appPackageName);
        }
        int appScore = adBaseInfo.appScore;
        if (appScore != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (!(appDownloadCountDesc == null || appDownloadCountDesc.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (!(appCategory == null || appCategory.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (!(appVersion == null || appVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (!(corporationName == null || corporationName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.corporationName);
        }
        long packageSize = adBaseInfo.packageSize;
        if (packageSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), packageSize);
        }
        // The image list and the size model are written without the default checks the scalar
        // fields get, and how a null list or model is handled here rests with JsonUtils.
        JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appImageUrl);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adBaseInfo.appImageSize);
        String appDescription = adBaseInfo.appDescription;
        if (!(appDescription == null || appDescription.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.appDescription);
        }
        int enableSkipAd = adBaseInfo.enableSkipAd;
        if (enableSkipAd != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), enableSkipAd);
        }
        // The cache settings are always written, even when 0, because the reader substitutes a
        // fallback for a missing key. Writing every value keeps it exact, whatever that fallback
        // is.
        JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.adCacheSize);
        int skipSecond = adBaseInfo.skipSecond;
        if (skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), skipSecond);
        }
        // The int fields use a not-equal-zero test rather than a greater-than-zero test, so a
        // negative value such as -1 is still written and read back as -1.
        int ecpm = adBaseInfo.ecpm;
        if (ecpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), ecpm);
        }
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (!(videoPlayedNS == null || videoPlayedNS.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.videoPlayedNS);
        }
        String productName = adBaseInfo.productName;
        if (!(productName == null || productName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.productName);
        }
        // The AB parameters are stored as the string form of their JSON, which matches how
        // parseAdBaseInfo reads them back with new JSONObject. mABParams must be non-null here,
        // and that holds for any model filled by parseAdBaseInfo.
        JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (!(showUrl == null || showUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (!(clickUrl == null || clickUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (!(convUrl == null || convUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.convUrl);
        }
        int adAttributeType = adBaseInfo.adAttributeType;
        if (adAttributeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adAttributeType);
        }
        // The H5 config is written through putJsonModel on every call, like the image size,
        // without a default check.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adBaseInfo.apiExpParam);
        int taskType = adBaseInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), taskType);
        }
        int campaignType = adBaseInfo.campaignType;
        if (campaignType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), campaignType);
        }
        int itemType = adBaseInfo.itemType;
        if (itemType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), itemType);
        }
        int industryFirstLevelId = adBaseInfo.industryFirstLevelId;
        if (industryFirstLevelId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), industryFirstLevelId);
        }
        boolean extraClickReward = adBaseInfo.extraClickReward;
        // Booleans are written only when true, since a missing key reads back as false through
        // optBoolean.
        if (extraClickReward) {
            JsonUtils.putValue(json, StringDecoder.decode(""), extraClickReward);
        }
        boolean enableClientProofreadTime = adBaseInfo.enableClientProofreadTime;
        if (enableClientProofreadTime) {
            JsonUtils.putValue(json, StringDecoder.decode(""), enableClientProofreadTime);
        }
        // The same object handed in, or the new one created at the start, is returned, with every
        // qualifying field added.
        return json;
    }
}
