/*
 * Converts the single name string of a RewardNameModel to and from JSON. The JsonModel overrides
 * cast and delegate. Null and empty names are both left out on write, and read back as an empty
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.view.name.RewardNameModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class RewardNameJsonParser implements JsonParser {
  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((RewardNameModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((RewardNameModel) model, json);
  }

  public static void fromJson(final RewardNameModel rewardNameModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    rewardNameModel.name = json.optString(StringFog.decrypt(""));
    // optString returns "null" for a JSON null. The name becomes empty instead, so it is never the
    // literal text "null".
    if (JSONObject.NULL.toString().equals(rewardNameModel.name)) {
      rewardNameModel.name = "";
    }
  }

  public static JSONObject toJson(final RewardNameModel rewardNameModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // A null or empty name writes no key at all, so the caller's object keeps any value it already
    // had under that key.
    if (rewardNameModel.name != null && !rewardNameModel.name.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), rewardNameModel.name);
    }
    return jsonObject;
  }
}
