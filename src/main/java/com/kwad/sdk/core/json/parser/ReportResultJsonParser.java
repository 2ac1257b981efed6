/*
 * Converts a report result, made of an int code and a text message, between JSON and the model.
 * Reading uses optInt and optString so that missing keys give 0 and "", and the "null" text of a
 * JSON null becomes "". Writing treats code 0 and an empty message as unset and omits them. parse
 * and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.result.ReportResult;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ReportResultJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((ReportResult) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((ReportResult) model, json);
   }

   public static void parseFields(ReportResult reportResult, JSONObject json) {
      if (json != null) {
         reportResult.code = json.optInt(StringDecoder.decode(""));
         reportResult.msg = json.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(reportResult.msg)) {
            reportResult.msg = "";
         }
      }
   }

   public static JSONObject writeFields(ReportResult reportResult, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // After a round trip, a code of 0 cannot be told from a missing code. For example, code 0
      // with msg "ok" yields an object holding only the message.
      if (reportResult.code != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), reportResult.code);
      }

      if (reportResult.msg != null && !reportResult.msg.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), reportResult.msg);
      }

      return result;
   }
}
