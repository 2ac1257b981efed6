/*
 * Converts the three disable flags of StatusInfo.SplashStyleControl between booleans on the model
 * and boolean entries in a JSONObject, with parseJson and toJson casting the generic model and
 * forwarding to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashStyleJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((StatusInfo.SplashStyleControl) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((StatusInfo.SplashStyleControl) jsonModel, json);
  }

  public static void fillFromJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
    if (json == null) {
      return;
    }
    // optBoolean returns false when an entry is absent or cannot be read as a boolean, so a
    // control parsed from an empty object has all three flags off.
    splashStyleControl.disableShake = json.optBoolean(StringDecoder.decode(""));
    splashStyleControl.disableRotate = json.optBoolean(StringDecoder.decode(""));
    splashStyleControl.disableSlide = json.optBoolean(StringDecoder.decode(""));
  }

  public static JSONObject toJsonObject(StatusInfo.SplashStyleControl splashStyleControl, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Only true flags are written; a false flag leaves no entry, which the reader takes as false
    // again, so a control with just disableShake set round-trips as true, false, false.
    if (splashStyleControl.disableShake) {
      JsonHelper.putValue(json, StringDecoder.decode(""), splashStyleControl.disableShake);
    }
    if (splashStyleControl.disableRotate) {
      JsonHelper.putValue(json, StringDecoder.decode(""), splashStyleControl.disableRotate);
    }
    if (splashStyleControl.disableSlide) {
      JsonHelper.putValue(json, StringDecoder.decode(""), splashStyleControl.disableSlide);
    }
    return json;
  }
}
