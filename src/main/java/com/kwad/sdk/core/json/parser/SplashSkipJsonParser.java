/*
 * Serialises the one integer skipSecond of SplashSkipViewModel to and from JSON through static
 * helpers that the JsonParser methods forward to after casting.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashSkipJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((SplashSkipViewModel) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((SplashSkipViewModel) jsonModel, json);
  }

  public static void fillFromJson(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt gives 0 when the entry is absent or cannot be read as a number, so an empty object
    // leaves skipSecond at 0.
    splashSkipViewModel.skipSecond = json.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toJsonObject(SplashSkipViewModel splashSkipViewModel, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int skipSecond = splashSkipViewModel.skipSecond;
    // Zero is omitted; since the reader defaults to 0, a value of 0 still round-trips, while 5
    // writes one entry and reads back as 5.
    if (skipSecond != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), skipSecond);
    }
    return json;
  }
}
