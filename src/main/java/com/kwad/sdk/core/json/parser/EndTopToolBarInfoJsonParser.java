/*
 * Maps the two text fields of an end-screen top toolbar model to and from JSON. Reading converts
 * the "null" text that optString returns for a JSON null into an empty string. Writing skips null
 * or empty values, so an empty field and an absent key both read back as "". parse and toJson cast
 * the model and delegate to the static methods, which can also be called directly.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class EndTopToolBarInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
   }

   public static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo info, JSONObject json) {
      if (json != null) {
         // optString returns "" for a missing key, so after this step and the guard below, the
         // field is not null.
         info.callButtonDescription = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.callButtonDescription)) {
            info.callButtonDescription = "";
         }

         info.rewardIconUrl = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.rewardIconUrl)) {
            info.rewardIconUrl = "";
         }
      }
   }

   /**
    * Returns the passed object with the non-empty fields added, or a new object when null was
    * passed.
    */
   public static JSONObject writeFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.callButtonDescription != null && !info.callButtonDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.callButtonDescription);
      }

      if (info.rewardIconUrl != null && !info.rewardIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.rewardIconUrl);
      }

      return result;
   }
}
