/*
 * Maps an AppInfoParams model to and from a flat JSON object, one key per field: parseAppInfo
 * fills the fields and buildAppInfoJson writes them back. The JsonParser methods parseJson and
 * toJson cast the generic model and hand it to these two static methods. Parsing reads every field
 * whatever the input holds, using the org.json defaults of 0 for a missing or non-numeric int and
 * "" for a missing string. Building skips any field still at that default. A built object
 * therefore parses back to the same field values, and fields equal to 0 or "" just stay absent
 * from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AppInfoJsonParser2 implements JsonParser {
   /**
    * Every listed field of params is overwritten, and set to 0 or "" when its key is absent, so no
    * earlier value survives a parse; a null json leaves params untouched.
    */
   public static void parseAppInfo(AppInfoParams params, JSONObject json) {
      if(json != null) {
         // optString turns a JSON null into the text "null", so this check and each later one map
         // that text, and a literal "null" string, to "" so it matches the empty default.
         params.stringValue1 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue1)) {
            params.stringValue1 = "";
         }

         // optInt also converts numeric strings, so "12" becomes 12, and it returns 0 for text
         // that is not a number.
         params.intValue1 = json.optInt(StringDecoder.decode(""));
         params.stringValue2 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue2)) {
            params.stringValue2 = "";
         }

         params.intValue2 = json.optInt(StringDecoder.decode(""));
         params.intValue3 = json.optInt(StringDecoder.decode(""));
         params.appVersion = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.appVersion)) {
            params.appVersion = "";
         }

         params.appName = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.appName)) {
            params.appName = "";
         }

         params.appId = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.appId)) {
            params.appId = "";
         }

         params.stringValue3 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue3)) {
            params.stringValue3 = "";
         }

         params.stringValue4 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue4)) {
            params.stringValue4 = "";
         }

         params.model = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.model)) {
            params.model = "";
         }

         params.stringValue5 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue5)) {
            params.stringValue5 = "";
         }

         params.intValue4 = json.optInt(StringDecoder.decode(""));
         params.stringValue6 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue6)) {
            params.stringValue6 = "";
         }

         params.intValue5 = json.optInt(StringDecoder.decode(""));
         params.stringValue7 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue7)) {
            params.stringValue7 = "";
         }

         params.stringValue8 = json.optString(StringDecoder.decode(""));
         if(JSONObject.NULL.toString().equals(params.stringValue8)) {
            params.stringValue8 = "";
         }

         params.intValue6 = json.optInt(StringDecoder.decode(""));
         params.intValue7 = json.optInt(StringDecoder.decode(""));
         params.intValue8 = json.optInt(StringDecoder.decode(""));
         params.intValue9 = json.optInt(StringDecoder.decode(""));
      }
   }

   /**
    * The model must be an AppInfoParams; any other JsonModel fails the cast with a
    * ClassCastException.
    */
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseAppInfo((AppInfoParams)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildAppInfoJson((AppInfoParams)model, json);
   }

   /**
    * When the caller passes an object, it is filled in place and returned, so any keys already in
    * it are kept; when json is null, a fresh JSONObject is filled and returned instead.
    */
   public static JSONObject buildAppInfoJson(AppInfoParams params, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // Strings are written only when non-null and non-empty, and ints only when non-zero, so
      // intValue1 of 0, for example, adds no entry. A skipped field also leaves any old value
      // under its key in the caller's object as it was.
      if(params.stringValue1 != null && !params.stringValue1.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue1);
      }

      if(params.intValue1 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue1);
      }

      if(params.stringValue2 != null && !params.stringValue2.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue2);
      }

      if(params.intValue2 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue2);
      }

      if(params.intValue3 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue3);
      }

      if(params.appVersion != null && !params.appVersion.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.appVersion);
      }

      if(params.appName != null && !params.appName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.appName);
      }

      if(params.appId != null && !params.appId.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.appId);
      }

      if(params.stringValue3 != null && !params.stringValue3.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue3);
      }

      if(params.stringValue4 != null && !params.stringValue4.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue4);
      }

      if(params.model != null && !params.model.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.model);
      }

      if(params.stringValue5 != null && !params.stringValue5.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue5);
      }

      if(params.intValue4 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue4);
      }

      if(params.stringValue6 != null && !params.stringValue6.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue6);
      }

      if(params.intValue5 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue5);
      }

      if(params.stringValue7 != null && !params.stringValue7.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue7);
      }

      if(params.stringValue8 != null && !params.stringValue8.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.stringValue8);
      }

      if(params.intValue6 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue6);
      }

      if(params.intValue7 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue7);
      }

      if(params.intValue8 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue8);
      }

      if(params.intValue9 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), params.intValue9);
      }

      return result;
   }
}
