/*
 * Reads and writes the one text field of an expose-tag model under a single key. A JSON null,
 * which optString returns as "null", is stored as "". writeFields puts the field only when it is
 * non-empty. parse and toJson cast the model and hand off to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ExposeTagInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((AdStyleInfo.ExposeTagInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdStyleInfo.ExposeTagInfo) model, json);
   }

   public static void parseFields(AdStyleInfo.ExposeTagInfo info, JSONObject json) {
      if (json != null) {
         info.text = json.optString(StringDecoder.decode("FQ9BIQ=="));
         if (JSONObject.NULL.toString().equals(info.text)) {
            info.text = "";
         }
      }
   }

   public static JSONObject writeFields(AdStyleInfo.ExposeTagInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.text != null && !info.text.equals("")) {
         // The key must match the one used in parseFields, or written JSON would not read back.
         JsonUtils.putValue(result, StringDecoder.decode("FQ9BIQ=="), info.text);
      }

      return result;
   }
}
