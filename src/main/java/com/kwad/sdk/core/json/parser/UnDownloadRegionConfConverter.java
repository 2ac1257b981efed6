/*
 * Converts AdInfo.UnDownloadRegionConf's three integer type fields to and from a JSONObject. The
 * instance methods cast the model and call the static pair, which use the same key for each field
 * in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class UnDownloadRegionConfConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((AdInfo.UnDownloadRegionConf) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((AdInfo.UnDownloadRegionConf) model, jsonobject);
  }

  /**
   * Null input leaves the fields untouched; otherwise each field is set, with a missing or
   * non-numeric key giving 0.
   */
  public static void fromJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    unDownloadRegionConf.materialJumpType = jsonobject.optInt(StringDecoder.decode(""));
    unDownloadRegionConf.actionBarType = jsonobject.optInt(StringDecoder.decode(""));
    unDownloadRegionConf.describeBarType = jsonobject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toJsonObject(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonobject) {
    // Without a target object a new one is made; given one, the keys are added to it and it is
    // returned.
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    // Zero fields are skipped: materialJumpType 2, actionBarType 0 and describeBarType 1 write two
    // keys, and reading them back yields 2, 0 and 1.
    if (unDownloadRegionConf.materialJumpType != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), unDownloadRegionConf.materialJumpType);
    }
    if (unDownloadRegionConf.actionBarType != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), unDownloadRegionConf.actionBarType);
    }
    if (unDownloadRegionConf.describeBarType != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), unDownloadRegionConf.describeBarType);
    }
    return jsonobject;
  }
}
