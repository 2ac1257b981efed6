/*
 * Moves two int fields of an end-card model between JSON and the model. Missing keys read as 0
 * through optInt, and writeFields leaves out any field equal to 0. For example, cardType 2 is
 * written, while cardType 0 produces no key at all. parse and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class EndCardInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((AdMatrixInfo.EndCardInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdMatrixInfo.EndCardInfo) model, json);
   }

   public static void parseFields(AdMatrixInfo.EndCardInfo info, JSONObject json) {
      // Nothing is assigned when the JSON is null, so earlier values stay.
      if (json != null) {
         info.cardShowPlayCount = json.optInt(StringDecoder.decode(""));
         info.cardType = json.optInt(StringDecoder.decode(""));
      }
   }

   public static JSONObject writeFields(AdMatrixInfo.EndCardInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.cardShowPlayCount != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.cardShowPlayCount);
      }

      if (info.cardType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.cardType);
      }

      return result;
   }
}
