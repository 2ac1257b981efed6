/*
 * Maps the single integer status of a JsStatusModel to and from JSON. The JsonModel overrides cast
 * the model and delegate to the static methods. A zero status is never written, and an absent key
 * reads as 0, so the two directions agree.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.status.JsStatusModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class JsStatusJsonParser implements JsonParser {
  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((JsStatusModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((JsStatusModel) model, json);
  }

  public static void fromJson(final JsStatusModel jsStatusModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt gives 0 for a missing or non-numeric value, which overwrites any earlier status.
    jsStatusModel.status = json.optInt(StringFog.decrypt(""));
  }

  public static JSONObject toJson(final JsStatusModel jsStatusModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // Omitting zero keeps the output minimal. The field still round-trips, because fromJson turns
    // a missing key into 0.
    if (jsStatusModel.status != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), jsStatusModel.status);
    }
    return jsonObject;
  }
}
