/*
 * Converts a SplashWebMonitorInfo record of four strings, two ints and a long between its fields
 * and a flat JSONObject. fillFromJson reads each entry with an opt call, so absent entries give
 * empty text or 0. toJsonObject writes back only entries that differ from those defaults, so a
 * record that was never filled produces an empty object. The JsonParser methods just cast and
 * delegate to these two helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashWebMonitorJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((SplashWebMonitorInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((SplashWebMonitorInfo) jsonModel, json);
  }

  /**
   * With a null object the method returns at once and every field keeps its previous value.
   */
  public static void fillFromJson(SplashWebMonitorInfo info, JSONObject json) {
    if (json == null) {
      return;
    }
    info.event = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(info.event)) {
      info.event = "";
    }
    // status and timeType read as 0 when absent or not numeric, matching the zeros the writer
    // skips.
    info.status = json.optInt(StringDecoder.decode(""));
    info.url = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(info.url)) {
      info.url = "";
    }
    info.sceneId = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(info.sceneId)) {
      info.sceneId = "";
    }
    // optLong keeps the full long range, so a duration of 3000000000 ms is read whole rather than
    // truncated to an int.
    info.durationMs = json.optLong(StringDecoder.decode(""));
    info.timeType = json.optInt(StringDecoder.decode(""));
    info.errorMsg = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(info.errorMsg)) {
      info.errorMsg = "";
    }
  }

  public static JSONObject toJsonObject(SplashWebMonitorInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String event = info.event;
    // A null or empty string writes nothing and reads back as empty, so a null event becomes empty
    // after a round trip.
    if (event != null && !event.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), info.event);
    }
    int status = info.status;
    if (status != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), status);
    }
    String url = info.url;
    if (url != null && !url.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), info.url);
    }
    String sceneId = info.sceneId;
    if (sceneId != null && !sceneId.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), info.sceneId);
    }
    long durationMs = info.durationMs;
    // A zero duration is dropped like the other defaults, while 1500 is written as one long entry.
    if (durationMs != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), durationMs);
    }
    int timeType = info.timeType;
    if (timeType != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), timeType);
    }
    String errorMsg = info.errorMsg;
    if (errorMsg != null && !errorMsg.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), info.errorMsg);
    }
    return json;
  }
}
