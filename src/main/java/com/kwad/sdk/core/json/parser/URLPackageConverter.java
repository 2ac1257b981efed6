/*
 * Converts a URLPackage, a page number plus an identity string, to and from a JSONObject through a
 * static pair that both instance methods call after casting.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class URLPackageConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((URLPackage) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((URLPackage) model, jsonobject);
  }

  public static void fromJson(URLPackage urlpackage, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    urlpackage.page = jsonobject.optInt(StringDecoder.decode(""));
    // A missing key gives an empty string, and a JSON null gives the text "null", which the next
    // check also turns into empty.
    urlpackage.identity = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(urlpackage.identity)) {
      urlpackage.identity = "";
    }
  }

  public static JSONObject toJsonObject(URLPackage urlpackage, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    if (urlpackage.page != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), urlpackage.page);
    }
    // A null or empty identity is left out; either way parsing restores it as empty.
    if (urlpackage.identity != null && !urlpackage.identity.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), urlpackage.identity);
    }
    return jsonobject;
  }
}
