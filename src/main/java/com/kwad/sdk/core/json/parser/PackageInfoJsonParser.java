/*
 * Reads and writes the single packageName field of PackageNameHandler.PackageParam as one JSON
 * string entry. parseJson and toJson cast the generic model and forward to the static helpers, so
 * passing any other model type fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageNameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    fillFromJson((PackageNameHandler.PackageParam) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return toJsonObject((PackageNameHandler.PackageParam) jsonModel, json);
  }

  public static void fillFromJson(PackageNameHandler.PackageParam param, JSONObject json) {
    if (json == null) {
      return;
    }
    param.packageName = json.optString(StringDecoder.decode(""));
    // A JSON null comes back from optString as the text null and is normalised to empty.
    if (JSONObject.NULL.toString().equals(param.packageName)) {
      param.packageName = "";
    }
  }

  public static JSONObject toJsonObject(PackageNameHandler.PackageParam param, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String packageName = param.packageName;
    // A null or empty name writes nothing, which the reader turns back into empty.
    if (packageName != null && !packageName.equals("")) {
      JsonHelper.putValue(json, StringDecoder.decode(""), param.packageName);
    }
    return json;
  }
}
