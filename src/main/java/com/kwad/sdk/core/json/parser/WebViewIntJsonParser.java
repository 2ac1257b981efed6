/*
 * Reads and writes the single int value of a WebViewIntModel. Its read fallback is parsed at call
 * time rather than being 0. The JsonModel overrides cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewIntModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class WebViewIntJsonParser implements JsonParser {
  public static void fromJson(final WebViewIntModel webViewIntModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    // When the key is absent or not numeric, the value comes from parsing a StringFog result with
    // the Integer constructor on every call.
    webViewIntModel.value = json.optInt(StringFog.decrypt(""), new Integer(StringFog.decrypt("")).intValue());
  }

  public static JSONObject toJson(final WebViewIntModel webViewIntModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // Written unconditionally, zero included. Because the read fallback is not fixed at 0,
    // skipping a 0 here could change the value after a round trip.
    JsonHelper.putValue(jsonObject, StringFog.decrypt(""), webViewIntModel.value);
    return jsonObject;
  }

  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((WebViewIntModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((WebViewIntModel) model, json);
  }
}
