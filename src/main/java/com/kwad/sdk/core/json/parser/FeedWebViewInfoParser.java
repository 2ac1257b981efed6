/*
 * Converts a FeedWebViewInfo, made of three strings, a long duration and an int time type, to and
 * from JSON. Parsing overwrites each field, so absent keys give empty strings or zero. Building
 * writes only non-empty strings and nonzero numbers, and the parser reads the left-out ones back
 * as those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class FeedWebViewInfoParser implements JsonParser {

  @Override
  public void parseJson(JsonModel model, JSONObject jSONObject) {
    parseFeedWebViewInfo((FeedWebViewInfo) model, jSONObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildFeedWebViewInfoJson((FeedWebViewInfo) model, jSONObject);
  }

  public static void parseFeedWebViewInfo(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    feedWebViewInfo.event = jSONObject.optString(StringDecoder.decode(""));
    // optString returns the text null for a JSON null value, so that text is mapped to an empty
    // string; this keeps it out of the model and out of later output, and url and sceneId follow
    // the same rule.
    if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
      feedWebViewInfo.event = "";
    }

    feedWebViewInfo.url = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
      feedWebViewInfo.url = "";
    }

    feedWebViewInfo.sceneId = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
      feedWebViewInfo.sceneId = "";
    }

    feedWebViewInfo.durationMs = jSONObject.optLong(StringDecoder.decode(""));
    feedWebViewInfo.timeType = jSONObject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject buildFeedWebViewInfoJson(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedWebViewInfo.event);
    }

    if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedWebViewInfo.url);
    }

    if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedWebViewInfo.sceneId);
    }

    // durationMs is tested against the long zero; a zero duration is not written and reads back as
    // 0 through optLong.
    if (feedWebViewInfo.durationMs != 0L) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedWebViewInfo.durationMs);
    }

    if (feedWebViewInfo.timeType != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedWebViewInfo.timeType);
    }

    return jSONObject;
  }
}
