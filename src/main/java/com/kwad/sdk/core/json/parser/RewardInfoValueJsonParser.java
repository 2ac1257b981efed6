/*
 * Reads and writes the single value string of a reward-info model. On read, a missing key yields
 * "", and a JSON null, which optString returns as "null", is also mapped to "". Nothing is
 * assigned when the JSON is null. writeFields skips null or empty values. parse and toJson cast
 * the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.data.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoValueJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((RewardInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((RewardInfo) model, json);
   }

   public static void parseFields(RewardInfo info, JSONObject json) {
      if (json != null) {
         info.value = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.value)) {
            info.value = "";
         }
      }
   }

   public static JSONObject writeFields(RewardInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.value != null && !info.value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.value);
      }

      return result;
   }
}
