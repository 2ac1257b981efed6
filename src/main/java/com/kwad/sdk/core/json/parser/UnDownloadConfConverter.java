/*
 * Converts AdInfo.UnDownloadConf, which wraps one nested UnDownloadRegionConf, to and from a
 * JSONObject by handing the nested part to that model's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class UnDownloadConfConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((AdInfo.UnDownloadConf) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((AdInfo.UnDownloadConf) model, jsonobject);
  }

  public static void fromJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // A fresh nested config is built on every parse, even when the key is absent; optJSONObject
    // then passes null to parseJson.
    unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
    unDownloadConf.unDownloadRegionConf.parseJson(jsonobject.optJSONObject(StringDecoder.decode("")));
  }

  public static JSONObject toJsonObject(AdInfo.UnDownloadConf unDownloadConf, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    // putModel writes the nested model under one key, with no null check here.
    JsonUtils.putModel(jsonobject, StringDecoder.decode(""), unDownloadConf.unDownloadRegionConf);
    return jsonobject;
  }
}
