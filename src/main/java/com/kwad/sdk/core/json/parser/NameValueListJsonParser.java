/*
 * Maps a NameValueList to and from a JSONObject holding one array of entries. Reading builds the
 * list by handing each array slot to NameValue.parseJson, and writing passes the whole list to
 * JsonHelper.putValue under a single decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.report.model.NameValue;
import com.kwad.sdk.ranger.report.model.NameValueList;
import com.kwad.sdk.utils.JsonHelper;

import java.util.ArrayList;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NameValueListJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((NameValueList) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((NameValueList) jsonModel, json);
  }

  public static void fillFromJson(NameValueList nameValueList, JSONObject json) {
    if (json == null) {
      return;
    }
    // A fresh list on each call with a non-null object discards earlier items and leaves an empty,
    // non-null list when the array is absent.
    nameValueList.items = new ArrayList();
    JSONArray itemArray = json.optJSONArray(StringDecoder.decode(""));
    if (itemArray != null) {
      for (int i = 0; i < itemArray.length(); i++) {
        NameValue nameValue = new NameValue();
        // Each slot adds one element even when it is not an object, because optJSONObject then
        // hands null to parseJson; a three-slot array always yields three items.
        nameValue.parseJson(itemArray.optJSONObject(i));
        nameValueList.items.add(nameValue);
      }
    }
  }

  public static JSONObject toJsonObject(NameValueList nameValueList, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The list is written without a null or emptiness check.
    JsonHelper.putValue(json, StringDecoder.decode(""), nameValueList.items);
    return json;
  }
}
