/*
 * Maps an AdMatrixInfo.FeedInfo to and from JSON. The only field it handles is a nested
 * AdInteractionInfo, which is parsed and written as a sub-object through that object's own
 * JsonModel methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class FeedInfoParser implements JsonParser {

  @Override
  public void parseJson(JsonModel model, JSONObject jSONObject) {
    parseFeedInfo((AdMatrixInfo.FeedInfo) model, jSONObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildFeedInfoJson((AdMatrixInfo.FeedInfo) model, jSONObject);
  }

  public static void parseFeedInfo(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // A fresh AdInteractionInfo is created on every parse, even when the nested object is absent;
    // in that case optJSONObject passes null to its parseJson.
    feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
  }

  public static JSONObject buildFeedInfoJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), feedInfo.interactionInfo);
    return jSONObject;
  }
}
