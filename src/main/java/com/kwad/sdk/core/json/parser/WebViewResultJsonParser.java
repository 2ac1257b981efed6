/*
 * Serialises ResultHandler.Result, a status, an error code and an error message, to and from JSON.
 * Reading fills each field from an opt call with a 0 or empty default. Writing skips those default
 * values, so a result with status 1 and no error yields a single entry.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.handler.ResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewResultJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((ResultHandler.Result) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((ResultHandler.Result) jsonModel, json);
  }

  public static void fillFromJson(ResultHandler.Result result, JSONObject json) {
    if (json == null) {
      return;
    }
    // An absent status or errorCode reads as 0, the same value the writer omits.
    result.status = json.optInt(StringDecoder.decode(""));
    result.errorCode = json.optInt(StringDecoder.decode(""));
    result.errorMsg = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(result.errorMsg)) {
      result.errorMsg = "";
    }
  }

  /**
   * When a JSONObject is passed in, entries are added to it and that same instance is returned;
   * otherwise a new one is created.
   */
  public static JSONObject toJsonObject(ResultHandler.Result result, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int status = result.status;
    if (status != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), status);
    }
    int errorCode = result.errorCode;
    if (errorCode != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), errorCode);
    }
    String errorMsg = result.errorMsg;
    if (errorMsg != null && !errorMsg.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), result.errorMsg);
    }
    return json;
  }
}
