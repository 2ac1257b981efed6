/*
 * Serialises a RewardInfoModel, a long timestamp and an int count, to and from JSON. The JsonModel
 * overrides cast and delegate to the static methods, so a model of another type throws
 * ClassCastException. Zero values are omitted on write, and missing keys read as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonParser {
  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((RewardInfoModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((RewardInfoModel) model, json);
  }

  public static void fromJson(final RewardInfoModel rewardInfoModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    // Both fields are overwritten. A missing or non-numeric key gives 0, for example an input with
    // only the count key resets timestamp to 0.
    rewardInfoModel.timestamp = json.optLong(StringFog.decrypt(""));
    rewardInfoModel.count = json.optInt(StringFog.decrypt(""));
  }

  public static JSONObject toJson(final RewardInfoModel rewardInfoModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // A zero timestamp is treated as unset. Omitting it is lossless, because fromJson restores 0.
    if (rewardInfoModel.timestamp != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), rewardInfoModel.timestamp);
    }
    if (rewardInfoModel.count != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), rewardInfoModel.count);
    }
    return jsonObject;
  }
}
