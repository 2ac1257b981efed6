/*
 * Reads and writes the two integer video settings of an AdInfo.AdFeedInfo, videoSoundType and
 * videoAutoPlayType, against a JSONObject. The JsonParser overrides cast the model and hand off to
 * the static parseFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdFeedInfoJsonParser implements JsonParser {
  public static void parseFields(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt returns 0 for an absent or non-numeric key, which is the same value writeFields
    // leaves out.
    adFeedInfo.videoSoundType = json.optInt(StringDecoder.decode(""));
    adFeedInfo.videoAutoPlayType = json.optInt(StringDecoder.decode(""));
  }

  public static JSONObject writeFields(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
    // With no target given, a new JSONObject is created and returned, so callers may pass null.
    if (json == null) {
      json = new JSONObject();
    }
    if (adFeedInfo.videoSoundType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), adFeedInfo.videoSoundType);
    }
    if (adFeedInfo.videoAutoPlayType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), adFeedInfo.videoAutoPlayType);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // A model of any other type fails here with ClassCastException.
    parseFields((AdInfo.AdFeedInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((AdInfo.AdFeedInfo) jsonModel, json);
  }
}
