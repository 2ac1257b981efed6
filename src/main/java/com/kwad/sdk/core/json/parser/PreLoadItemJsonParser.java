/*
 * Converts a splash PreLoadItem's cacheTime, expiredTime and preloadId to and from JSON. Parsing
 * fills a missing number with 0 and a missing or null id with "", and building leaves out exactly
 * those values, so a round trip keeps all three.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PreLoadItemJsonParser implements JsonParser {
   /**
    * A null json leaves the item unchanged; otherwise all three fields are replaced, whether or
    * not their keys are present.
    */
   public static void parsePreLoadItem(SplashPreloadManager.PreLoadItem item, JSONObject json) {
      if(json != null) {
         item.cacheTime = json.optLong(StringDecoder.decode(""));
         item.expiredTime = json.optLong(StringDecoder.decode(""));
         item.preloadId = json.optString(StringDecoder.decode(""));
         // optString gives "null" for a JSON null; it is turned into "" here so the build method
         // will skip it.
         if(JSONObject.NULL.toString().equals(item.preloadId)) {
            item.preloadId = "";
         }
      }

   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parsePreLoadItem((SplashPreloadManager.PreLoadItem)model, json);
   }

   public static JSONObject buildPreLoadItemJson(SplashPreloadManager.PreLoadItem item, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // Each time is written only when non-zero, so a cacheTime of 0 adds no key and parses back
      // as 0.
      if(item.cacheTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), item.cacheTime);
      }

      if(item.expiredTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), item.expiredTime);
      }

      if(item.preloadId != null && !item.preloadId.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), item.preloadId);
      }

      return result;
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildPreLoadItemJson((SplashPreloadManager.PreLoadItem)model, json);
   }
}
