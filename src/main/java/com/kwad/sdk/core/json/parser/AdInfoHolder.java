/*
 * Converts an AdInfo model to and from a JSONObject, with every key produced at call time by
 * StringDecoder.decode. The parseJson and toJson overrides cast the generic JsonModel to AdInfo
 * and delegate to the two static methods, so a wrong model type fails with ClassCastException.
 * Parsing replaces each nested sub-model with a fresh instance that reads its own sub-object.
 * Serialization writes each nested model through JsonUtils.putModel and leaves out scalars that
 * are zero and strings that are null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoHolder
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdInfo((AdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAdInfoJson((AdInfo) jsonModel, json);
    }

    /**
     * Does nothing and leaves adInfo unchanged when json is null; otherwise overwrites every field
     * listed here, and adInfo must be non-null or the first assignment throws
     * NullPointerException.
     */
    public static void parseAdInfo(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each sub-model is constructed before it parses, so these fields are never null after a
        // non-null parse; when the key is missing or not an object, optJSONObject hands the
        // sub-model null.
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // The track list is always rebuilt, so tracks from an earlier parse are dropped; it stays
        // empty when optJSONArray finds no array under the key.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray trackArray = json.optJSONArray(StringDecoder.decode(""));
        if (trackArray != null) {
            for (int i = 0; i < trackArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                // A non-object element yields null here, yet an AdTrackInfo is still added, so the
                // list length always equals the array length: an array of three entries, one of
                // them a plain string, gives three tracks.
                adTrackInfo.parseJson(trackArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(adTrackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // optInt and optLong return 0 for a missing or non-numeric value, which matches the zero
        // that toAdInfoJson omits.
        adInfo.status = json.optInt(StringDecoder.decode(""));
        adInfo.progress = json.optInt(StringDecoder.decode(""));
        adInfo.soFarBytes = json.optLong(StringDecoder.decode(""));
        adInfo.totalBytes = json.optLong(StringDecoder.decode(""));
        adInfo.downloadFilePath = json.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }
        adInfo.downloadId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }
        adInfo.mStartDownloadTime = json.optLong(StringDecoder.decode(""));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // A second, independent AdStyleInfo filled from its own key; it shares nothing with
        // adStyleInfo.
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.serverExt = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.ocpcActionType = json.optInt(StringDecoder.decode(""));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adInfo.trace = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, overwriting keys of the same name and
     * keeping the rest, and returns that same object; a new JSONObject is created only when json
     * is null.
     */
    public static JSONObject toAdInfoJson(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adBaseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.advertiserInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adConversionInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adMaterialInfo);
        // The track list goes through putValue rather than putModel, unlike the single sub-models
        // around it.
        JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.adTrackInfoList);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.downloadSafeInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.unDownloadConf);
        // Zero is left out because parseAdInfo reads a missing key back as 0: status 0 writes no
        // key, and re-parsing that JSON restores status 0.
        if (adInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.status);
        }
        if (adInfo.progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.progress);
        }
        if (adInfo.soFarBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.totalBytes);
        }
        // Null and empty strings are both left out; parseAdInfo turns the missing key into an
        // empty string, so a null path comes back as "" after a round trip.
        if (adInfo.downloadFilePath != null && !adInfo.downloadFilePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.downloadFilePath);
        }
        if (adInfo.downloadId != null && !adInfo.downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.mStartDownloadTime);
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adPreloadInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adSplashInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adStyleInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adStyleInfo2);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adAggregateInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adRewardInfo);
        if (adInfo.serverExt != null && !adInfo.serverExt.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.serverExt);
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adStyleConfInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adFeedInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adProductInfo);
        if (adInfo.ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.ocpcActionType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), adInfo.adMatrixInfo);
        if (adInfo.trace != null && !adInfo.trace.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInfo.trace);
        }
        return json;
    }
}
