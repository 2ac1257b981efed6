/*
 * Reads and writes the single boolean of a draw-ad model. optBoolean gives false for a missing or
 * non-boolean key, and the writer puts the key only when the flag is true, so false and absent
 * mean the same thing. parse and toJson cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
   }

   public static void parseFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo info, JSONObject json) {
      if (json != null) {
         info.forcedWatch = json.optBoolean(StringDecoder.decode(""));
      }
   }

   public static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DrawAdInfo info, JSONObject json) {
      JSONObject result = json;
      // A null target is replaced by a new object, and that object is the one returned.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.forcedWatch) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.forcedWatch);
      }

      return result;
   }
}
