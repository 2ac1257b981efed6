/*
 * Converts an AdCounterInfo's integer count and long time to and from a JSONObject. parseFields
 * reads both, and writeFields writes each one only when it is non-zero. The parseJson and toJson
 * overrides cast the generic model and hand off to these static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.counter.AdCounterInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdCounterJsonParser implements JsonParser {
  public static void parseFields(AdCounterInfo adCounterInfo, JSONObject json) {
    // A null source leaves the model as it was instead of resetting its fields.
    if (json == null) {
      return;
    }
    // optInt gives 0 for an absent or non-numeric key, so a missing count reads back as 0.
    adCounterInfo.count = json.optInt(StringDecoder.decode(""));
    adCounterInfo.time = json.optLong(StringDecoder.decode(""));
  }

  public static JSONObject writeFields(AdCounterInfo adCounterInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int count = adCounterInfo.count;
    // Zero is left out because a missing key parses back to 0 anyway, so the round trip is
    // unchanged.
    if (count != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), count);
    }
    long time = adCounterInfo.time;
    if (time != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), time);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((AdCounterInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((AdCounterInfo) jsonModel, json);
  }
}
