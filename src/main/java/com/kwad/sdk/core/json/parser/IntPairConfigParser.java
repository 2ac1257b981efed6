/*
 * Maps the two ints of a ConfigIntPair to and from a JSONObject, with the JsonParser methods
 * casting the model and delegating to the static helpers; the keys come from decode.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.IntPairConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class IntPairConfigParser implements JsonParser {
   @Override
   public final void fromJson(JsonModel model, JSONObject jsonObject) {
      populateFromJson((IntPairConfigItem.ConfigIntPair)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildJson((IntPairConfigItem.ConfigIntPair)model, jsonObject);
   }

   public static void populateFromJson(IntPairConfigItem.ConfigIntPair pair, JSONObject jsonObject) {
      // A null jsonObject leaves both numbers unchanged. Otherwise a missing or non-numeric value
      // falls back to the default passed as optInt's second argument.
      if (jsonObject != null) {
         // fallback values are parsed from decoded numeric strings
         pair.firstNumber = jsonObject.optInt(decode(""), (new Integer(decode(""))).intValue());
         pair.secondNumber = jsonObject.optInt(decode(""), (new Integer(decode(""))).intValue());
      }
   }

   public static JSONObject buildJson(IntPairConfigItem.ConfigIntPair pair, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      // Both numbers are written unconditionally, so a pair that holds 0 still produces its keys.
      JsonUtils.putValue(jsonObject, decode(""), pair.firstNumber);
      JsonUtils.putValue(jsonObject, decode(""), pair.secondNumber);
      return jsonObject;
   }
}
