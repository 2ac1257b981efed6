/*
 * Serialises the single boolean flag of a WebViewFlagModel. fromJson reads it with optBoolean,
 * toJson writes the key only when the flag is true, and the JsonModel overrides cast and delegate
 * to these.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewFlagModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class WebViewFlagJsonParser implements JsonParser {
  public static void fromJson(final WebViewFlagModel webViewFlagModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    // Missing or unreadable values give false, so absence and false cannot be told apart.
    webViewFlagModel.enabled = json.optBoolean(StringFog.decrypt(""));
  }

  public static JSONObject toJson(final WebViewFlagModel webViewFlagModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // The constant true is written because the branch runs only when enabled is true. A false flag
    // adds nothing.
    if (webViewFlagModel.enabled) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), true);
    }
    return jsonObject;
  }

  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((WebViewFlagModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((WebViewFlagModel) model, json);
  }
}
