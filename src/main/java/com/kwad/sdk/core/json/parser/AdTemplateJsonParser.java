/*
 * Maps an AdTemplate to and from a JSONObject field by field, using keys obtained from
 * StringDecoder.decode. parseJson and toJson only cast the generic JsonModel and delegate to the
 * static parseTemplate and writeTemplate, which can also be called directly. Reading fills scalar
 * fields from org.json opt calls and builds fresh nested models (the AdInfo list, SceneImpl,
 * VideoPlayerStatus, PageInfo, AdStatusInfo, AdVideoPreCacheConfig), which parse their own
 * sub-objects. Writing skips most values equal to 0, false or empty, because reading them back
 * gives the same defaults. Keys that parseTemplate reads with an explicit fallback are always
 * written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; the casts in both overrides throw ClassCastException when handed a model that is
 * not an AdTemplate.
 */
public final class AdTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseTemplate((AdTemplate) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeTemplate((AdTemplate) model, object);
    }

    /**
     * When object is null nothing changes and template keeps its previous values. Otherwise every
     * field is overwritten, and absent keys give 0, false or an empty string from the opt calls.
     */
    public static void parseTemplate(AdTemplate template, JSONObject object) {
        if (object != null) {
            template.mOriginJString = object.optString(StringDecoder.decode(""));
            // optString renders a JSON null, and also the literal text null, as the string "null".
            // This turns it into an empty string, which writeTemplate then skips.
            if (JSONObject.NULL.toString().equals(template.mOriginJString)) {
                template.mOriginJString = "";
            }
            template.posId = object.optLong(StringDecoder.decode(""));
            template.adStyle = object.optInt(StringDecoder.decode(""));
            template.type = object.optInt(StringDecoder.decode(""));
            template.contentType = object.optInt(StringDecoder.decode(""));
            // A new list replaces any earlier one on every parse, so the list is never null after
            // this call. A missing array leaves it empty; otherwise it holds exactly one AdInfo
            // per array index.
            template.adInfoList = new ArrayList<>();
            JSONArray array = object.optJSONArray(StringDecoder.decode(""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    AdInfo adInfo = new AdInfo();
                    // optJSONObject yields null for an element that is not an object, and that
                    // null is passed to AdInfo.parseJson unchanged.
                    adInfo.parseJson(array.optJSONObject(i));
                    template.adInfoList.add(adInfo);
                }
            }
            template.impAdExtra = object.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(template.impAdExtra)) {
                template.impAdExtra = "";
            }
            template.llsid = object.optLong(StringDecoder.decode(""));
            template.mIsFromContent = object.optBoolean(StringDecoder.decode(""));
            template.extra = object.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(template.extra)) {
                template.extra = "";
            }
            template.mUniqueId = object.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(template.mUniqueId)) {
                template.mUniqueId = "";
            }
            template.mBidEcpm = object.optLong(StringDecoder.decode(""));
            // Nested models are recreated even when their key is missing, and each receives
            // whatever optJSONObject returns, possibly null. The player status, page info, status
            // info and pre-cache config below follow the same pattern.
            template.mAdScene = new SceneImpl();
            template.mAdScene.parseJson(object.optJSONObject(StringDecoder.decode("")));
            template.realShowType = object.optInt(StringDecoder.decode(""));
            template.mInitVoiceStatus = object.optInt(StringDecoder.decode(""));
            template.mMediaPlayerType = object.optInt(StringDecoder.decode(""));
            template.mVideoPlayerStatus = new VideoPlayerStatus();
            template.mVideoPlayerStatus.parseJson(object.optJSONObject(StringDecoder.decode("")));
            // Unlike most fields, a missing key here yields a fallback parsed from a decoded
            // string rather than 0. This is why writeTemplate writes this value and the next one
            // unconditionally.
            template.mOutClickTimeParam = object.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            template.mVisibleTimeParam = object.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            template.mIsLeftSlipStatus = object.optInt(StringDecoder.decode(""));
            template.mPhotoResponseType = object.optInt(StringDecoder.decode(""));
            template.mPageInfo = new PageInfo();
            template.mPageInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
            // new Boolean(String) gives true only for a case-insensitive match of true and never
            // throws, so the fallback is always a plain true or false. The same applies to
            // fromCache below.
            template.mIsForceJumpLandingPage = object.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
            template.mIsAudioEnable = object.optBoolean(StringDecoder.decode(""));
            template.mRewardVerifyCalled = object.optBoolean(StringDecoder.decode(""));
            template.isWebViewDownload = object.optBoolean(StringDecoder.decode(""));
            template.watched = object.optBoolean(StringDecoder.decode(""));
            template.converted = object.optBoolean(StringDecoder.decode(""));
            template.fromCache = object.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
            template.loadDataTime = object.optLong(StringDecoder.decode(""));
            template.showStartTime = object.optLong(StringDecoder.decode(""));
            template.notNetworkRequest = object.optBoolean(StringDecoder.decode(""));
            template.downloadDuration = object.optLong(StringDecoder.decode(""));
            template.adLoadTotalTime = object.optLong(StringDecoder.decode(""));
            template.adShowStartTimeStamp = object.optLong(StringDecoder.decode(""));
            template.mAdStatusInfo = new AdStatusInfo();
            template.mAdStatusInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
            template.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            template.adVideoPreCacheConfig.parseJson(object.optJSONObject(StringDecoder.decode("")));
            template.isNativeRewardPreview = object.optBoolean(StringDecoder.decode(""));
            template.mInstallApkFromSDK = object.optBoolean(StringDecoder.decode(""));
            template.mInstallApkFormUser = object.optBoolean(StringDecoder.decode(""));
            template.mClickOpenAppStore = object.optBoolean(StringDecoder.decode(""));
        }
    }

    /**
     * Writes into object when one is given, else into a new JSONObject, and returns that same
     * instance. Numbers equal to 0, false booleans and null or empty strings are left out, since
     * parseTemplate rebuilds them from its opt defaults.
     */
    public static JSONObject writeTemplate(AdTemplate template, JSONObject object) {
        JSONObject result = object == null ? new JSONObject() : object;
        // An empty string is skipped as well as null, matching parseTemplate, which stores a JSON
        // null as an empty string.
        if (!(template.mOriginJString == null || template.mOriginJString.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mOriginJString);
        }
        if (template.posId != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.posId);
        }
        if (template.adStyle != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.adStyle);
        }
        if (template.type != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.type);
        }
        if (template.contentType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.contentType);
        }
        // The list is passed to putValue with no check, whether it is empty or null; how either
        // case is encoded is left to JsonUtils.
        JsonUtils.putValue(result, StringDecoder.decode(""), template.adInfoList);
        if (!(template.impAdExtra == null || template.impAdExtra.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.impAdExtra);
        }
        if (template.llsid != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.llsid);
        }
        if (template.mIsFromContent) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mIsFromContent);
        }
        if (!(template.extra == null || template.extra.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.extra);
        }
        if (!(template.mUniqueId == null || template.mUniqueId.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mUniqueId);
        }
        if (template.mBidEcpm != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mBidEcpm);
        }
        // Nested models go to putModel with no check of their own. After parseTemplate each of
        // them is a non-null instance.
        JsonUtils.putModel(result, StringDecoder.decode(""), template.mAdScene);
        if (template.realShowType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.realShowType);
        }
        if (template.mInitVoiceStatus != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mInitVoiceStatus);
        }
        if (template.mMediaPlayerType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mMediaPlayerType);
        }
        JsonUtils.putModel(result, StringDecoder.decode(""), template.mVideoPlayerStatus);
        // Written even when 0, because a missing key would be read back as the decoded fallback in
        // parseTemplate instead of 0.
        JsonUtils.putValue(result, StringDecoder.decode(""), template.mOutClickTimeParam);
        JsonUtils.putValue(result, StringDecoder.decode(""), template.mVisibleTimeParam);
        if (template.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mIsLeftSlipStatus);
        }
        if (template.mPhotoResponseType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mPhotoResponseType);
        }
        JsonUtils.putModel(result, StringDecoder.decode(""), template.mPageInfo);
        // Written even when false, because parseTemplate reads a missing key as its decoded
        // fallback rather than false.
        JsonUtils.putValue(result, StringDecoder.decode(""), template.mIsForceJumpLandingPage);
        if (template.mIsAudioEnable) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mIsAudioEnable);
        }
        if (template.mRewardVerifyCalled) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mRewardVerifyCalled);
        }
        if (template.isWebViewDownload) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.isWebViewDownload);
        }
        if (template.watched) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.watched);
        }
        if (template.converted) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.converted);
        }
        // Always written for the same reason as the landing-page flag: parseTemplate has an
        // explicit fallback for this key.
        JsonUtils.putValue(result, StringDecoder.decode(""), template.fromCache);
        if (template.loadDataTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.loadDataTime);
        }
        if (template.showStartTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.showStartTime);
        }
        if (template.notNetworkRequest) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.notNetworkRequest);
        }
        if (template.downloadDuration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.downloadDuration);
        }
        if (template.adLoadTotalTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.adLoadTotalTime);
        }
        if (template.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.adShowStartTimeStamp);
        }
        // Both status and pre-cache config are written unconditionally, like the other nested
        // models.
        JsonUtils.putModel(result, StringDecoder.decode(""), template.mAdStatusInfo);
        JsonUtils.putModel(result, StringDecoder.decode(""), template.adVideoPreCacheConfig);
        if (template.isNativeRewardPreview) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.isNativeRewardPreview);
        }
        if (template.mInstallApkFromSDK) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mInstallApkFromSDK);
        }
        if (template.mInstallApkFormUser) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mInstallApkFormUser);
        }
        if (template.mClickOpenAppStore) {
            JsonUtils.putValue(result, StringDecoder.decode(""), template.mClickOpenAppStore);
        }
        // Returns the caller's object when one was supplied, so the fields are added to it in
        // place.
        return result;
    }
}
