/*
 * Maps an AdInfo.AdConversionInfo to and from a JSONObject, one decoded key per field. The
 * interface methods cast and delegate to the static typed versions. fillFromJson overwrites every
 * field, including the deeplink item list and two nested models, which are rebuilt each time
 * through their own parseJson. toJson writes most plain fields only when they differ from what a
 * missing key would read back as. Some fields are always written, so they survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJsonParser implements JsonParser {
  @Override
  public final void fillFromJson(JsonModel model, JSONObject json) {
    // Throws ClassCastException when the model is not an AdConversionInfo.
    fillFromJson((AdInfo.AdConversionInfo) model, json);
    }


  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((AdInfo.AdConversionInfo) model, json);
  }

  public static void fillFromJson(AdInfo.AdConversionInfo model, JSONObject json) {
    // With a null source, no field is touched, not even the list or the nested models.
    if (json == null) {
      return;
    }
    model.h5Url = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.h5Url)) {
      model.h5Url = "";
    }
    model.h5Type = json.optInt(StringDecoder.decode(""));
    model.deeplinkUrl = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.deeplinkUrl)) {
      model.deeplinkUrl = "";
    }
    // The list is replaced on every call, so it is empty rather than stale when the key is missing
    // or is not an array.
    model.deeplinkConf = new ArrayList<>();
    JSONArray deeplinkConfArray = json.optJSONArray(StringDecoder.decode(""));
    if (deeplinkConfArray != null) {
      for (int i = 0; i < deeplinkConfArray.length(); ++i) {
        // Each array slot gets its own DeeplinkItemInfo, filled from the object at that index, and
        // is added in array order.
        ResponseItem parser = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
        parser.parseJson(deeplinkConfArray.optJSONObject(i));
        ((List) model.deeplinkConf).add(parser);
      }
    }
    model.deeplinkExtra = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.deeplinkExtra)) {
      model.deeplinkExtra = "";
    }
    model.appDownloadUrl = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.appDownloadUrl)) {
      model.appDownloadUrl = "";
    }
    model.marketUrl = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.marketUrl)) {
      model.marketUrl = "";
    }
    model.supportThirdDownload = json.optInt(StringDecoder.decode(""));
    // The fallback comes from parsing a decoded string with new Integer, which throws
    // NumberFormatException if that text is not a whole number. It applies only when the key is
    // absent or not numeric.
    model.retryH5TimeStep = json.optInt(StringDecoder.decode(""),
            new Integer(StringDecoder.decode("")).intValue());
    model.playableUrl = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.playableUrl)) {
      model.playableUrl = "";
    }
    // Both nested models are always fresh instances, even when their key is missing, so later code
    // sees objects and not null.
    model.playableStyleInfo = new AdInfo.PlayableStyleInfo();
    model.playableStyleInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    model.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
    model.smallAppJumpInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    model.webUriSourceType = json.optInt(StringDecoder.decode(""));
    model.callbackUrl = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.callbackUrl)) {
      model.callbackUrl = "";
    }
    model.callbackUrlInfo = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(model.callbackUrlInfo)) {
      model.callbackUrlInfo = "";
    }
    model.blockCallbackIfSpam = json.optBoolean(StringDecoder.decode(""));
    model.needDeeplinkReplaceAdapta = json.optBoolean(StringDecoder.decode(""));
    model.h5DeeplinkLimitedTimeMs = json.optInt(StringDecoder.decode(""),
            new Integer(StringDecoder.decode("")).intValue());
    model.playableDeeplinkLimitedTimeMs = json.optInt(StringDecoder.decode(""),
            new Integer(StringDecoder.decode("")).intValue());
    model.isSupportKeepPlaying = json.optBoolean(StringDecoder.decode(""));
    // Same fallback scheme as the int fields, but parsed as a long.
    model.keepPlayingBackOffTime = json.optLong(StringDecoder.decode(""),
            new Long(StringDecoder.decode("")).longValue());
  }

  public static JSONObject toJson(AdInfo.AdConversionInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Skipping empty strings matches the read side, where a missing key gives "" through
    // optString.
    if (model.h5Url != null && !model.h5Url.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.h5Url);
    }
    if (model.h5Type != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.h5Type);
    }
    if (model.deeplinkUrl != null && !model.deeplinkUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.deeplinkUrl);
    }
    // The list is written with no empty check, so an empty list is stored as well.
    JsonUtils.putValue(json, StringDecoder.decode(""), model.deeplinkConf);
    if (model.deeplinkExtra != null && !model.deeplinkExtra.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.deeplinkExtra);
    }
    if (model.appDownloadUrl != null && !model.appDownloadUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.appDownloadUrl);
    }
    if (model.marketUrl != null && !model.marketUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.marketUrl);
    }
    if (model.supportThirdDownload != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.supportThirdDownload);
    }
    // Written even when 0, because a missing key reads back as the decoded fallback, not 0. Always
    // writing it keeps the stored value through a round trip.
    JsonUtils.putValue(json, StringDecoder.decode(""), model.retryH5TimeStep);
    if (model.playableUrl != null && !model.playableUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.playableUrl);
    }
    // Nested models go through putJsonModel, not putValue, and have no null guard here.
    JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.playableStyleInfo);
    JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.smallAppJumpInfo);
    if (model.webUriSourceType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.webUriSourceType);
    }
    if (model.callbackUrl != null && !model.callbackUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.callbackUrl);
    }
    if (model.callbackUrlInfo != null && !model.callbackUrlInfo.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.callbackUrlInfo);
    }
    // Booleans are written only when true; a missing key reads back as false through optBoolean.
    if (model.blockCallbackIfSpam) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.blockCallbackIfSpam);
    }
    if (model.needDeeplinkReplaceAdapta) {
      JsonUtils.putValue(json, StringDecoder.decode(""),
              model.needDeeplinkReplaceAdapta);
    }
    // Both time limits have non-zero read fallbacks, so they are always written, for the same
    // reason as retryH5TimeStep.
    JsonUtils.putValue(json, StringDecoder.decode(""), model.h5DeeplinkLimitedTimeMs);
    JsonUtils.putValue(json, StringDecoder.decode(""),
            model.playableDeeplinkLimitedTimeMs);
    if (model.isSupportKeepPlaying) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.isSupportKeepPlaying);
    }
    // Always written, since its read fallback also comes from a decoded string and not from 0.
    JsonUtils.putValue(json, StringDecoder.decode(""), model.keepPlayingBackOffTime);
    return json;
  }
}
