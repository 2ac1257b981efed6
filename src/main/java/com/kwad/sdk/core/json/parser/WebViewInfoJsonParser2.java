/*
 * Maps the single viewType int of a WebViewDetail to and from a JSONObject through a decoded key.
 * The value is omitted when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewDetail;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewInfoJsonParser2 implements JsonParser {
  @Override
  public final void fillFromJson(JsonModel model, JSONObject json) {
    // Throws ClassCastException when the model is not a WebViewDetail.
    fillFromJson((WebViewDetail) model, json);
    }


  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WebViewDetail) model, json);
  }

  public static void fillFromJson(WebViewDetail model, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt gives 0 when the key is missing.
    model.viewType = json.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toJson(WebViewDetail model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Omitting 0 is lossless, because a missing key reads back as 0.
    if (model.viewType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.viewType);
    }
    return json;
  }
}
