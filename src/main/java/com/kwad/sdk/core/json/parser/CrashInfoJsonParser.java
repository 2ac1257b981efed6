/*
 * Converts a crash-report model between JSON and its fields: two ints (crashType and errorCode)
 * and six text fields. Reading does nothing for a null JSONObject, and it uses optInt and
 * optString so that missing keys give 0 and "". It also turns the "null" text that optString
 * returns for a JSON null into "". Writing reuses the caller's JSONObject when one is given, or
 * makes a new one, and puts only non-zero ints and non-empty strings. After a round trip, a zero
 * or empty value cannot be told from an absent key. parse and toJson are thin casting adapters
 * over the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class CrashInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((CrashInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((CrashInfo) model, json);
   }

   public static void parseFields(CrashInfo info, JSONObject json) {
      if (json != null) {
         // optInt also converts numeric strings and truncates doubles, and it yields 0 for
         // anything else.
         info.crashType = json.optInt(StringDecoder.decode(""));
         info.crashReason = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.crashReason)) {
            info.crashReason = "";
         }

         info.errorCode = json.optInt(StringDecoder.decode(""));
         info.threadName = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.threadName)) {
            info.threadName = "";
         }

         info.fileName = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.fileName)) {
            info.fileName = "";
         }

         info.version = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.version)) {
            info.version = "";
         }

         info.cpuAbi = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.cpuAbi)) {
            info.cpuAbi = "";
         }

         // Each string field needs this same "null" guard; a field added without it can store the
         // text "null".
         info.deviceModel = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.deviceModel)) {
            info.deviceModel = "";
         }
      }
   }

   public static JSONObject writeFields(CrashInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero is treated as unset and left out. For example, an errorCode of 0 produces no key,
      // while 5 produces one.
      if (info.crashType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.crashType);
      }

      if (info.crashReason != null && !info.crashReason.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.crashReason);
      }

      if (info.errorCode != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.errorCode);
      }

      if (info.threadName != null && !info.threadName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.threadName);
      }

      if (info.fileName != null && !info.fileName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.fileName);
      }

      if (info.version != null && !info.version.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.version);
      }

      if (info.cpuAbi != null && !info.cpuAbi.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.cpuAbi);
      }

      if (info.deviceModel != null && !info.deviceModel.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.deviceModel);
      }

      return result;
   }
}
