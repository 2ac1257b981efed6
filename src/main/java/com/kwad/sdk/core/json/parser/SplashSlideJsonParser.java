/*
 * Maps AdMatrixInfo.SplashSlideInfo to and from JSON: two strings, two integers and a nested
 * DownloadTexts model. Reading fills the flat fields with empty or zero defaults and then hands
 * the nested object to a newly created DownloadTexts. Writing emits only non-default flat fields
 * and passes the nested model to JsonHelper.putModel with no condition.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashSlideJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((AdMatrixInfo.SplashSlideInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((AdMatrixInfo.SplashSlideInfo) jsonModel, json);
  }

  public static void fillFromJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    splashSlideInfo.title = json.optString(StringDecoder.decode(""));
    // A JSON null read by optString arrives as the text null and is stored as empty.
    if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
      splashSlideInfo.title = "";
    }
    splashSlideInfo.subtitle = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
      splashSlideInfo.subtitle = "";
    }
    // A missing or non-numeric style or convertDistance reads as 0, the same value the writer
    // leaves out.
    splashSlideInfo.style = json.optInt(StringDecoder.decode(""));
    splashSlideInfo.convertDistance = json.optInt(StringDecoder.decode(""));
    // A new DownloadTexts is created whenever the object is non-null, so the field is set after
    // reading even when the nested entry is absent and optJSONObject hands null to its parseJson.
    splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    splashSlideInfo.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode("")));
  }

  public static JSONObject toJsonObject(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String title = splashSlideInfo.title;
    if (title != null && !title.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), splashSlideInfo.title);
    }
    String subtitle = splashSlideInfo.subtitle;
    if (subtitle != null && !subtitle.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), splashSlideInfo.subtitle);
    }
    int style = splashSlideInfo.style;
    if (style != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), style);
    }
    int convertDistance = splashSlideInfo.convertDistance;
    if (convertDistance != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), convertDistance);
    }
    // The nested model is passed without a null check, unlike the guarded fields above.
    JsonHelper.putModel(json, StringDecoder.decode(""), splashSlideInfo.downloadTexts);
    return json;
  }
}
