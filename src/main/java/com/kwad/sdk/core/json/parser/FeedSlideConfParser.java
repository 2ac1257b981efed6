/*
 * Reads and writes the two integer range bounds of a FeedSlideConf. The JsonParser methods pass
 * the model to the static parse and build pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfParser implements JsonParser {

  @Override
  public void parseJson(JsonModel model, JSONObject jSONObject) {
    parseFeedSlideConf((FeedSlideConf) model, jSONObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildFeedSlideConfJson((FeedSlideConf) model, jSONObject);
  }

  public static void parseFeedSlideConf(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // No ordering between maxRange and minRange is checked, and a missing key sets that bound to 0
    // through optInt.
    feedSlideConf.maxRange = jSONObject.optInt(StringDecoder.decode(""));
    feedSlideConf.minRange = jSONObject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject buildFeedSlideConfJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A bound of 0 is left out and parses back as 0, so a conf with both bounds at 0 produces an
    // object with neither key.
    if (feedSlideConf.maxRange != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedSlideConf.maxRange);
    }

    if (feedSlideConf.minRange != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedSlideConf.minRange);
    }

    return jSONObject;
  }
}
