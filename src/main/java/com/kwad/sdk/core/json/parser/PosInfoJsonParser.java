/*
 * Reads and writes the six PosInfo fields as one JSON object using optLong, optInt and optBoolean,
 * and the build method mirrors the parse method field by field. Most fields are left out of the
 * output when zero or false, but two of them are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PosInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PosInfoJsonParser implements JsonParser {
   public static void parsePosInfo(PosInfo info, JSONObject json) {
      if(json != null) {
         info.posId = json.optLong(StringDecoder.decode(""));
         info.intValue1 = json.optInt(StringDecoder.decode(""));
         info.boolValue = json.optBoolean(StringDecoder.decode(""));
         // When the key is absent, longValue falls back to a Long parsed from the string
         // StringDecoder returns rather than to 0; intValue3 below works the same way.
         info.longValue = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
         info.intValue2 = json.optInt(StringDecoder.decode(""));
         info.intValue3 = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
      }
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildPosInfoJson((PosInfo)model, json);
   }

   public static JSONObject buildPosInfoJson(PosInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(info.posId != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.posId);
      }

      if(info.intValue1 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.intValue1);
      }

      // Only true is written, since a missing key parses back as false anyway.
      if(info.boolValue) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.boolValue);
      }

      // longValue and intValue3 are written even when zero, because a missing key would parse back
      // as their own defaults instead of 0; an explicit entry keeps the value exact.
      JsonUtils.putValue(result, StringDecoder.decode(""), info.longValue);
      if(info.intValue2 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.intValue2);
      }

      JsonUtils.putValue(result, StringDecoder.decode(""), info.intValue3);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parsePosInfo((PosInfo)model, json);
   }
}
