/*
 * Maps the text and subText strings of ListItemModel to and from JSON entries. parseJson and
 * toJson cast the generic model and forward to static helpers, which can also be called directly
 * with a concrete model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.modules.text.model.ListItemModel;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TextPairJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((ListItemModel) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((ListItemModel) jsonModel, json);
  }

  public static void fillFromJson(ListItemModel listItemModel, JSONObject json) {
    if (json == null) {
      return;
    }
    listItemModel.text = json.optString(StringDecoder.decode(""));
    // A JSON null entry is read by optString as the text null and stored as empty; a real string
    // with that text also becomes empty.
    if (JSONObject.NULL.toString().equals(listItemModel.text)) {
      listItemModel.text = "";
    }
    listItemModel.subText = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(listItemModel.subText)) {
      listItemModel.subText = "";
    }
  }

  public static JSONObject toJsonObject(ListItemModel listItemModel, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String text = listItemModel.text;
    // Only non-empty texts are written, so a model with text Buy and an empty subText produces a
    // single entry.
    if (text != null && !text.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), listItemModel.text);
    }
    String subText = listItemModel.subText;
    if (subText != null && !subText.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), listItemModel.subText);
    }
    return json;
  }
}
