/*
 * Copies three long time fields of an action-bar model between a JSONObject and the model, in both
 * directions. parse and toJson only cast the generic model and hand off to the static methods, so
 * a model of another type throws ClassCastException. Writing skips fields equal to zero, so a zero
 * value and an absent key read back the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
   }

   public static void parseFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo info, JSONObject json) {
      if (json != null) {
         // optLong yields 0 for a missing or non-numeric key, matching the zero that writeFields
         // leaves out. A null JSON leaves all three fields as they were.
         info.translateBtnShowTime = json.optLong(StringDecoder.decode(""));
         info.lightBtnShowTime = json.optLong(StringDecoder.decode(""));
         info.cardShowTime = json.optLong(StringDecoder.decode(""));
      }
   }

   public static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.translateBtnShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.translateBtnShowTime);
      }

      if (info.lightBtnShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.lightBtnShowTime);
      }

      if (info.cardShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.cardShowTime);
      }

      return result;
   }
}
