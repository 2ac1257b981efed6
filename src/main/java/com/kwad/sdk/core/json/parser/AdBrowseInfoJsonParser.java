/*
 * Converts an AdStyleInfo.AdBrowseInfo to and from a JSONObject. The JsonParser interface methods
 * cast the generic model and hand it to the static typed methods. Reading copies two ints and one
 * string into the model. Writing skips zero ints and null or empty strings, so those fields fall
 * back to their read defaults when parsed again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoJsonParser implements JsonParser {
  @Override
  public final void fillFromJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if the model passed in is not an AdBrowseInfo.
    fillFromJson((AdStyleInfo.AdBrowseInfo) model, json);
    }


  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((AdStyleInfo.AdBrowseInfo) model, json);
  }

  public static void fillFromJson(AdStyleInfo.AdBrowseInfo model, JSONObject json) {
    // A null source leaves every field of the model as it was.
    if (json == null) {
      return;
    }
    model.enableAdBrowse = json.optInt(StringDecoder.decode(""));
    model.adBrowseDuration = json.optInt(StringDecoder.decode(""));
    model.rewardDescription = json.optString(StringDecoder.decode(""));
    // A value whose text equals JSONObject.NULL's text becomes an empty string, so a JSON null is
    // not kept as literal text.
    if (JSONObject.NULL.toString().equals(model.rewardDescription)) {
      model.rewardDescription = "";
    }
  }

  public static JSONObject toJson(AdStyleInfo.AdBrowseInfo model, JSONObject json) {
    // The caller's object is filled in place and returned; a new one is made only when none is
    // given.
    if (json == null) {
      json = new JSONObject();
    }
    if (model.enableAdBrowse != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.enableAdBrowse);
    }
    if (model.adBrowseDuration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.adBrowseDuration);
    }
    if (model.rewardDescription != null && !model.rewardDescription.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(""), model.rewardDescription);
    }
    return json;
  }
}
