/*
 * Maps the single packageName field of a JsPackageInfo to and from a JSONObject, under a key
 * returned by decode.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.components.core.webview.jshandler.model.JsPackageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageNameParser implements JsonParser {
   @Override
   public final void fromJson(JsonModel model, JSONObject jsonObject) {
      // The cast makes this call resolve to the static fromJson overload that takes JsPackageInfo.
      // Without the cast, the call would target this method again and recurse.
      fromJson((JsPackageInfo)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildJson((JsPackageInfo)model, jsonObject);
   }

   public static void fromJson(JsPackageInfo info, JSONObject jsonObject) {
      if (jsonObject != null) {
         info.packageName = jsonObject.optString(decode(""));
         // A JSON null read as the text null becomes empty, and the empty check in buildJson then
         // omits the key.
         if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
         }

      }
   }

   public static JSONObject buildJson(JsPackageInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      if (info.packageName != null && !info.packageName.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), info.packageName);
      }

      return jsonObject;
   }
}
