/*
 * Converts a KeyValueHandler.KeyValue between its key and value strings and a JSONObject. The
 * JsonParser entry points cast the generic model and forward to the static fillFromJson and
 * toJsonObject. Reading falls back to empty text for absent entries, and writing emits only
 * non-empty strings, so a model with both fields empty serialises to no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class KeyValueJsonParser2 implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((KeyValueHandler.KeyValue) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((KeyValueHandler.KeyValue) jsonModel, json);
  }

  public static void fillFromJson(KeyValueHandler.KeyValue keyValue, JSONObject json) {
    if (json == null) {
      return;
    }
    keyValue.key = json.optString(StringDecoder.decode(""));
    // optString gives the text null for a JSON null entry, so that text is reset to empty here; an
    // absent entry already gives empty.
    if (JSONObject.NULL.toString().equals(keyValue.key)) {
      keyValue.key = "";
    }
    keyValue.value = json.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(keyValue.value)) {
      keyValue.value = "";
    }
  }

  public static JSONObject toJsonObject(KeyValueHandler.KeyValue keyValue, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String key = keyValue.key;
    // A null or empty key writes nothing, and the reader turns the missing entry into empty, so a
    // null key becomes empty after a round trip.
    if (key != null && !key.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), keyValue.key);
    }
    String value = keyValue.value;
    if (value != null && !value.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), keyValue.value);
    }
    return json;
  }
}
