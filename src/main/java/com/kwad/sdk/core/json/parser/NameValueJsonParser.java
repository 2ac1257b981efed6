/*
 * Maps a NameValue's name and value strings to and from a flat JSONObject through static helpers
 * that parseJson and toJson delegate to after casting. Reading uses opt calls with empty-text
 * defaults, and writing leaves out null or empty strings, so the two sides agree on empty as the
 * default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.report.model.NameValue;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class NameValueJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((NameValue) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((NameValue) jsonModel, json);
  }

  /**
   * With a null object the method returns at once and the model keeps whatever name and value it
   * already held.
   */
  public static void fillFromJson(NameValue nameValue, JSONObject json) {
    if (json == null) {
      return;
    }
    nameValue.name = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(nameValue.name)) {
      nameValue.name = "";
    }
    nameValue.value = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(nameValue.value)) {
      nameValue.value = "";
    }
  }

  /**
   * Entries are added to a passed-in object and that same instance is returned; only a null
   * argument gets a new JSONObject.
   */
  public static JSONObject toJsonObject(NameValue nameValue, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String name = nameValue.name;
    if (name != null && !name.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), nameValue.name);
    }
    String value = nameValue.value;
    if (value != null && !value.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), nameValue.value);
    }
    return json;
  }
}
