/*
 * Copies the report data string of a report model into and out of JSON. Missing keys and JSON
 * nulls both end up as "" on read. writeFields leaves the key out for a null or empty value, and
 * it reuses the caller's object when one is given. parse and toJson only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((ReportInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((ReportInfo) model, json);
   }

   public static void parseFields(ReportInfo info, JSONObject json) {
      if (json != null) {
         info.reportData = json.optString(StringDecoder.decode("DQVe"));
         if (JSONObject.NULL.toString().equals(info.reportData)) {
            info.reportData = "";
         }
      }
   }

   public static JSONObject writeFields(ReportInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.reportData != null && !info.reportData.equals("")) {
         // Uses the same key as the reader, so toJson output can be fed back to parse.
         JsonUtils.putValue(result, StringDecoder.decode("DQVe"), info.reportData);
      }

      return result;
   }
}
