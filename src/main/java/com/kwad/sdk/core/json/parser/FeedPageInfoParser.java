/*
 * Copies the counters, durations, codes and strings of a FeedPageInfo out of a JSONObject and
 * back, along with a list of nested MaterialInfo objects. The JsonParser methods cast the model
 * and call the static parse and build methods. Parsing overwrites every field it handles, so any
 * key missing from the input resets its field to zero or empty. Building writes only nonzero
 * numbers and non-empty strings, but it always writes the material list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser {

  @Override
  public void parseJson(JsonModel model, JSONObject jSONObject) {
    parseFeedPageInfo((FeedPageInfo) model, jSONObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildFeedPageInfoJson((FeedPageInfo) model, jSONObject);
  }

  public static void parseFeedPageInfo(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // optInt and optLong return 0 when a key is missing or its value cannot be converted to a
    // number; for example, an absent status key leaves status at 0.
    feedPageInfo.status = jSONObject.optInt(StringDecoder.decode(""));
    feedPageInfo.loadStatus = jSONObject.optInt(StringDecoder.decode(""));
    feedPageInfo.adNum = jSONObject.optInt(StringDecoder.decode(""));
    feedPageInfo.type = jSONObject.optInt(StringDecoder.decode(""));
    feedPageInfo.loadType = jSONObject.optLong(StringDecoder.decode(""));
    feedPageInfo.loadDataDuration = jSONObject.optLong(StringDecoder.decode(""));
    feedPageInfo.resourceLoadDuration = jSONObject.optLong(StringDecoder.decode(""));
    feedPageInfo.materialType = jSONObject.optInt(StringDecoder.decode(""));

    // optString returns a JSON null as the four-letter text null, and this check replaces it with
    // an empty string; errorMsg, extMsg and abParams follow the same pattern.
    feedPageInfo.materialUrl = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
      feedPageInfo.materialUrl = "";
    }

    feedPageInfo.renderDuration = jSONObject.optLong(StringDecoder.decode(""));
    feedPageInfo.renderType = jSONObject.optInt(StringDecoder.decode(""));
    feedPageInfo.expectedRenderType = jSONObject.optInt(StringDecoder.decode(""));
    feedPageInfo.convertDuration = jSONObject.optLong(StringDecoder.decode(""));
    feedPageInfo.errorCode = jSONObject.optInt(StringDecoder.decode(""));

    feedPageInfo.errorMsg = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(feedPageInfo.errorMsg)) {
      feedPageInfo.errorMsg = "";
    }

    feedPageInfo.extMsg = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
      feedPageInfo.extMsg = "";
    }

    feedPageInfo.abParams = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
      feedPageInfo.abParams = "";
    }

    feedPageInfo.callbackType = jSONObject.optInt(StringDecoder.decode(""));
    // The list is allocated before the array lookup, so an absent array yields an empty list. Each
    // array index adds one MaterialInfo, and elements that are not objects reach parseJson as
    // null.
    feedPageInfo.materialInfoList = new ArrayList<>();
    JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
    if (optJSONArray != null) {
      for (int i = 0; i < optJSONArray.length(); i++) {
        FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
        materialInfo.parseJson(optJSONArray.optJSONObject(i));
        feedPageInfo.materialInfoList.add(materialInfo);
      }
    }
  }

  public static JSONObject buildFeedPageInfoJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
    // When the target is null, a new object is allocated; otherwise keys are added to the caller's
    // object and that same instance is returned.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Zero counts as unset: with status 0 no key is written, and a later parse restores 0 through
    // the optInt default, so leaving it out keeps the value unchanged.
    if (feedPageInfo.status != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.status);
    }

    if (feedPageInfo.loadStatus != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.loadStatus);
    }

    if (feedPageInfo.adNum != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.adNum);
    }

    if (feedPageInfo.type != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.type);
    }

    if (feedPageInfo.loadType != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.loadType);
    }

    if (feedPageInfo.loadDataDuration != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.loadDataDuration);
    }

    if (feedPageInfo.resourceLoadDuration != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.resourceLoadDuration);
    }

    if (feedPageInfo.materialType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.materialType);
    }

    // Null and empty strings are skipped, and an absent key parses back as an empty string, the
    // same value that was skipped.
    if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.materialUrl);
    }

    if (feedPageInfo.renderDuration != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.renderDuration);
    }

    if (feedPageInfo.renderType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.renderType);
    }

    if (feedPageInfo.expectedRenderType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.expectedRenderType);
    }

    if (feedPageInfo.convertDuration != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.convertDuration);
    }

    if (feedPageInfo.errorCode != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.errorCode);
    }

    if (feedPageInfo.errorMsg != null && !feedPageInfo.errorMsg.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.errorMsg);
    }

    if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.extMsg);
    }

    if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.abParams);
    }

    if (feedPageInfo.callbackType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.callbackType);
    }

    // Unlike the scalar fields, the material list goes to putValue without any null or empty
    // check.
    JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedPageInfo.materialInfoList);
    return jSONObject;
  }
}
