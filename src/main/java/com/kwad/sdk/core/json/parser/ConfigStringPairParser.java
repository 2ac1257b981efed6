/*
 * Converts a ConfigStringPair to and from a JSONObject. fromJson and toJson receive the generic
 * JsonModel, cast it, and pass it to the static populateFromJson and buildJson. Those two methods
 * read or write the two text fields under keys returned by decode.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.StringPairConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigStringPairParser implements JsonParser {
   @Override
   public final void fromJson(JsonModel model, JSONObject jsonObject) {
      populateFromJson((StringPairConfigItem.ConfigStringPair)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildJson((StringPairConfigItem.ConfigStringPair)model, jsonObject);
   }

   /**
    * A null jsonObject leaves both fields as they were. A missing key makes optString return an
    * empty string.
    */
   public static void populateFromJson(StringPairConfigItem.ConfigStringPair pair, JSONObject jsonObject) {
      if (jsonObject != null) {
         pair.firstText = jsonObject.optString(decode(""));
         // optString returns a JSON null as the text null, so this maps it to an empty string; a
         // value that is literally the string null is emptied too.
         if (JSONObject.NULL.toString().equals(pair.firstText)) {
            pair.firstText = "";
         }

         pair.secondText = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(pair.secondText)) {
            pair.secondText = "";
         }

      }
   }

   public static JSONObject buildJson(StringPairConfigItem.ConfigStringPair pair, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      // Null or empty texts are left out, so a pair read from an object without these keys writes
      // back no entries for them.
      if (pair.firstText != null && !pair.firstText.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), pair.firstText);
      }

      if (pair.secondText != null && !pair.secondText.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), pair.secondText);
      }

      return jsonObject;
   }
}
