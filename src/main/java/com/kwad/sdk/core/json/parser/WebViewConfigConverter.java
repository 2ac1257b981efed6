/*
 * Converts a WebViewConfig's single integer mode to and from a JSONObject; the instance methods
 * cast the model and call the static fromJson and toJsonObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class WebViewConfigConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((com.kwad.components.core.webview.bridge.model.WebViewConfig) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((com.kwad.components.core.webview.bridge.model.WebViewConfig) model, jsonobject);
  }

  public static void fromJson(com.kwad.components.core.webview.bridge.model.WebViewConfig webViewConfig, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // A missing or non-numeric mode reads as 0; null input leaves the old mode in place.
    webViewConfig.mode = jsonobject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toJsonObject(com.kwad.components.core.webview.bridge.model.WebViewConfig webViewConfig, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    // Mode 0 is not written, so a missing mode key and mode 0 mean the same thing.
    if (webViewConfig.mode != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), webViewConfig.mode);
    }
    return jsonobject;
  }
}
