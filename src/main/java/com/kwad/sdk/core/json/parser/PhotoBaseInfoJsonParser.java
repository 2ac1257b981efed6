/*
 * Reads and writes the basic fields of PhotoInfo.BaseInfo (ids, titles, counters, watermark
 * settings and flags) against a JSONObject. The static fromJson and toJson do the work, and the
 * JsonModel overrides cast and delegate to them. Most fields follow one rule: defaults (0, false,
 * empty) are left out on write and come back as those defaults on read. The two watermark fields
 * differ, because they have a fallback of their own on read and are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonParser {
  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((PhotoInfo.BaseInfo) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((PhotoInfo.BaseInfo) model, json);
  }

  /**
   * A null json is ignored. Otherwise every field listed below is assigned, including ones whose
   * keys are absent.
   */
  public static void fromJson(final PhotoInfo.BaseInfo baseInfo, final JSONObject json) {
    if (json == null) {
      return;
    }
    baseInfo.photoId = json.optLong(StringFog.decrypt(""));
    baseInfo.sdkExtraData = json.optString(StringFog.decrypt(""));
    // The JSON null value comes back from optString as the text "null". It is turned into an empty
    // string here, as for every string field in this method.
    if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
      baseInfo.sdkExtraData = "";
    }
    baseInfo.title = json.optString(StringFog.decrypt(""));
    if (JSONObject.NULL.toString().equals(baseInfo.title)) {
      baseInfo.title = "";
    }
    baseInfo.photoDescribeSize = json.optInt(StringFog.decrypt(""));
    baseInfo.photoTitleSize = json.optInt(StringFog.decrypt(""));
    baseInfo.shareUrl = json.optString(StringFog.decrypt(""));
    if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
      baseInfo.shareUrl = "";
    }
    // When the key is absent or not an int, the fallback is parsed from a StringFog result with
    // the Integer constructor on each call, instead of optInt's default of 0.
    baseInfo.waterMarkPosition = json.optInt(StringFog.decrypt(""), new Integer(StringFog.decrypt("")).intValue());
    // This uses the same fallback scheme as waterMarkPosition, with a Long parsed at call time.
    baseInfo.waterMarkShowDuration = json.optLong(StringFog.decrypt(""), new Long(StringFog.decrypt("")).longValue());
    baseInfo.recoExt = json.optString(StringFog.decrypt(""));
    if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
      baseInfo.recoExt = "";
    }
    baseInfo.likeCount = json.optLong(StringFog.decrypt(""));
    baseInfo.commentCount = json.optLong(StringFog.decrypt(""));
    baseInfo.viewCount = json.optLong(StringFog.decrypt(""));
    baseInfo.createTime = json.optLong(StringFog.decrypt(""));
    baseInfo.videoDesc = json.optString(StringFog.decrypt(""));
    if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
      baseInfo.videoDesc = "";
    }
    baseInfo.playTimes = json.optLong(StringFog.decrypt(""));
    baseInfo.videoUrlCacheTime = json.optLong(StringFog.decrypt(""));
    baseInfo.contentSourceType = json.optInt(StringFog.decrypt(""));
    // optBoolean yields false for a missing key or a value it cannot read as a boolean.
    baseInfo.toolbarDisable = json.optBoolean(StringFog.decrypt(""));
  }

  /**
   * Fills the given object, or a new one when json is null, and returns it. Fields are written in
   * the order they are read in fromJson.
   */
  public static JSONObject toJson(final PhotoInfo.BaseInfo baseInfo, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    if (baseInfo.photoId != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.photoId);
    }
    if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.sdkExtraData);
    }
    if (baseInfo.title != null && !baseInfo.title.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.title);
    }
    if (baseInfo.photoDescribeSize != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.photoDescribeSize);
    }
    if (baseInfo.photoTitleSize != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.photoTitleSize);
    }
    if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.shareUrl);
    }
    // Both watermark values are written even when zero. If their parsed fallback is not zero,
    // leaving out a zero would make fromJson return the fallback instead.
    JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.waterMarkPosition);
    JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.waterMarkShowDuration);
    if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.recoExt);
    }
    if (baseInfo.likeCount != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.likeCount);
    }
    if (baseInfo.commentCount != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.commentCount);
    }
    if (baseInfo.viewCount != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.viewCount);
    }
    if (baseInfo.createTime != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.createTime);
    }
    if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.videoDesc);
    }
    if (baseInfo.playTimes != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.playTimes);
    }
    if (baseInfo.videoUrlCacheTime != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.videoUrlCacheTime);
    }
    if (baseInfo.contentSourceType != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.contentSourceType);
    }
    // Only true is written, since an absent key already reads back as false.
    if (baseInfo.toolbarDisable) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), baseInfo.toolbarDisable);
    }
    return jsonObject;
  }
}
