/*
 * Reads and writes a ListInfo as JSON: one array of raw strings and one array of objects, each
 * parsed into a ListInfo.ListItemModel. Reading rebuilds both lists from scratch, and writing puts
 * both back with no check for emptiness.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.module.list.ListInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListInfoJsonParser implements JsonParser {
  @Override
  public final void fillFromJson(JsonModel model, JSONObject json) {
    // Throws ClassCastException when the model is not a ListInfo.
    fillFromJson((ListInfo) model, json);
    }


  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((ListInfo) model, json);
  }

  public static void fillFromJson(ListInfo model, JSONObject json) {
    if (json == null) {
      return;
    }
    // Replaced on each call, so a missing or non-array key leaves an empty list.
    model.stringList = new ArrayList<String>();
    JSONArray stringListArray = json.optJSONArray(StringDecoder.decode(""));
    if (stringListArray != null) {
      for (int i = 0; i < stringListArray.length(); ++i) {
        // A slot that is not a string, such as a number or JSON null, makes this cast throw
        // ClassCastException.
        model.stringList.add((String) stringListArray.opt(i));
      }
    }
    model.itemList = new ArrayList<>();
    JSONArray itemListArray = json.optJSONArray(StringDecoder.decode(""));
    if (itemListArray != null) {
      for (int i = 0; i < itemListArray.length(); ++i) {
        // Each element becomes a new ListItemModel filled by its own parseJson, added in array
        // order.
        ResponseItem parser = new ListInfo.ListItemModel();
        parser.parseJson(itemListArray.optJSONObject(i));
        ((List) model.itemList).add(parser);
      }
    }
  }

  public static JSONObject toJson(ListInfo model, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Both lists are written even when empty.
    JsonUtils.putValue(json, StringDecoder.decode(""), model.stringList);
    JsonUtils.putValue(json, StringDecoder.decode(""), model.itemList);
    return json;
  }
}
