/*
 * Reads and writes the two fields of an AdStyleInfo.FeedAdInfo, a template configuration string
 * and a height ratio. The JsonParser methods pass the model to the static pair below.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class FeedAdInfoParser implements JsonParser {

  @Override
  public void parseJson(JsonModel model, JSONObject jSONObject) {
    parseFeedAdInfo((AdStyleInfo.FeedAdInfo) model, jSONObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildFeedAdInfoJson((AdStyleInfo.FeedAdInfo) model, jSONObject);
  }

  public static void parseFeedAdInfo(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    feedAdInfo.templateConfig = jSONObject.optString(StringDecoder.decode(""));
    // optString turns a JSON null into the text null, so that text is mapped back to an empty
    // string.
    if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
      feedAdInfo.templateConfig = "";
    }

    // optDouble returns NaN, not zero, when the key is absent.
    feedAdInfo.heightRatio = jSONObject.optDouble(StringDecoder.decode(""));
  }

  public static JSONObject buildFeedAdInfoJson(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Null and empty strings are left out, so an empty templateConfig is written as no key at all,
    // which optString reads back as an empty string.
    if (feedAdInfo.templateConfig != null && !feedAdInfo.templateConfig.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedAdInfo.templateConfig);
    }

    if (feedAdInfo.heightRatio != 0.0D) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), feedAdInfo.heightRatio);
    }

    return jSONObject;
  }
}
