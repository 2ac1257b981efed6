/*
 * Converts StatusInfo between its fields and JSON: two integer codes, two nested models and a list
 * of RequestItemInfo entries. Reading creates new nested models and a new list on each call with a
 * non-null object, then delegates each nested object and array slot to that model's own parseJson.
 * Writing emits only non-zero integers and passes the nested models and the list to JsonHelper
 * without a null check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestItemInfo;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonHelper;

import java.util.ArrayList;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((StatusInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((StatusInfo) jsonModel, json);
  }

  public static void fillFromJson(StatusInfo statusInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    statusInfo.code = json.optInt(StringDecoder.decode(""));
    statusInfo.type = json.optInt(StringDecoder.decode(""));
    // Both nested models are rebuilt even when their objects are absent, so they are non-null
    // after reading, and their parseJson then receives null from optJSONObject.
    statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
    statusInfo.splashAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
    statusInfo.nativeAdRequestInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    statusInfo.requestItems = new ArrayList();
    JSONArray itemArray = json.optJSONArray(StringDecoder.decode(""));
    if (itemArray != null) {
      // Each array slot becomes one RequestItemInfo in order, so an array of two objects gives a
      // two-element list; a missing array leaves the list empty but non-null.
      for (int i = 0; i < itemArray.length(); i++) {
        RequestItemInfo requestItemInfo = new RequestItemInfo();
        requestItemInfo.parseJson(itemArray.optJSONObject(i));
        statusInfo.requestItems.add(requestItemInfo);
      }
    }
  }

  public static JSONObject toJsonObject(StatusInfo statusInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int code = statusInfo.code;
    // Zero codes are omitted and read back as 0; for example, code 0 with type 2 writes only the
    // type entry.
    if (code != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), code);
    }
    int type = statusInfo.type;
    if (type != 0) {
      JsonHelper.putValue(json, StringDecoder.decode(""), type);
    }
    JsonHelper.putModel(json, StringDecoder.decode(""), statusInfo.splashAdInfo);
    JsonHelper.putModel(json, StringDecoder.decode(""), statusInfo.nativeAdRequestInfo);
    JsonHelper.putValue(json, StringDecoder.decode(""), statusInfo.requestItems);
    return json;
  }
}
