/*
 * Converts a WebViewStateModel's enabled flag and int state to and from JSON. The static methods
 * do the mapping, the JsonModel overrides cast and delegate, and false or 0 values are left out on
 * write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.handler.state.WebViewStateModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class WebViewFlagsJsonParser implements JsonParser {
  public static void fromJson(final WebViewStateModel webViewStateModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    // Both fields are always assigned. A missing key yields false or 0 and replaces any earlier
    // value.
    webViewStateModel.enabled = json.optBoolean(StringFog.decrypt(""));
    webViewStateModel.state = json.optInt(StringFog.decrypt(""));
  }

  public static JSONObject toJson(final WebViewStateModel webViewStateModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // Each field is tested on its own. For example, enabled false with state 5 writes only the
    // state key.
    if (webViewStateModel.enabled) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), true);
    }
    if (webViewStateModel.state != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), webViewStateModel.state);
    }
    return jsonObject;
  }

  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((WebViewStateModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((WebViewStateModel) model, json);
  }
}
