/*
 * Maps an SDK-info model to and from JSON: four text fields and three long time fields. Reading
 * replaces the text "null", which optString produces for a JSON null, with an empty string.
 * Writing omits text fields that are null or empty, but writes the three longs in every case.
 * parse and toJson only cast the model and hand off to the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.sdkinfo.model.AdSdkInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdSdkInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((AdSdkInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdSdkInfo) model, json);
   }

   public static void parseFields(AdSdkInfo info, JSONObject json) {
      if (json != null) {
         // A JSON null read by optString comes back as the text "null", so it is mapped to "". A
         // real string "null" is mapped the same way.
         info.sdkVersion = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
         }

         // The fallback for a missing or non-numeric key is built by parsing a decoded string as a
         // Long and unboxing it. It is computed on each call, even when the key exists.
         info.startTime = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
         info.endTime = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
         info.duration = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
         info.sdkType = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.sdkType)) {
            info.sdkType = "";
         }

         info.sdkName = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.sdkName)) {
            info.sdkName = "";
         }

         info.sdkPackage = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.sdkPackage)) {
            info.sdkPackage = "";
         }
      }
   }

   public static JSONObject writeFields(AdSdkInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // The null check comes first, so equals is never called on null.
      if (info.sdkVersion != null && !info.sdkVersion.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.sdkVersion);
      }

      // The times are written with no zero check, so 0 is emitted, while empty text fields are
      // skipped.
      JsonUtils.putValue(result, StringDecoder.decode(""), info.startTime);
      JsonUtils.putValue(result, StringDecoder.decode(""), info.endTime);
      JsonUtils.putValue(result, StringDecoder.decode(""), info.duration);
      if (info.sdkType != null && !info.sdkType.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.sdkType);
      }

      if (info.sdkName != null && !info.sdkName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.sdkName);
      }

      if (info.sdkPackage != null && !info.sdkPackage.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.sdkPackage);
      }

      return result;
   }
}
