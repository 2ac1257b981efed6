/*
 * Rebuilds the list of SDK entries held by a batch model from a JSON array, and writes that list
 * back. Each array element becomes a new AdSdkInfo that parses itself through parseJson, so
 * per-entry field handling belongs to that type. parse and toJson cast the model and delegate to
 * the static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.sdkinfo.model.AdBatchInfo;
import com.kwad.sdk.sdkinfo.model.AdSdkInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdBatchInfoJsonParser implements JsonParser {
   @Override
   public final void parse(JsonModel model, JSONObject json) {
      parseFields((AdBatchInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdBatchInfo) model, json);
   }

   public static void parseFields(AdBatchInfo batchInfo, JSONObject json) {
      if (json != null) {
         // The list is replaced before the array is read, so a missing array yields an empty list
         // instead of keeping old entries. Nothing changes when the JSON itself is null.
         batchInfo.adSdkInfoList = new ArrayList<>();
         JSONArray array = json.optJSONArray(StringDecoder.decode(""));
         if (array != null) {
            for (int i = 0; i < array.length(); i++) {
               ResponseItem item = new AdSdkInfo();
               // optJSONObject returns null for an element that is not an object, and that null is
               // passed on to parseJson.
               item.parseJson(array.optJSONObject(i));
               // the item is held by its base type, so it goes in through the raw list
               ((List) batchInfo.adSdkInfoList).add(item);
            }
         }
      }
   }

   public static JSONObject writeFields(AdBatchInfo batchInfo, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // The list is written with no check for null or empty, so an empty list is still put under
      // its key.
      JsonUtils.putValue(result, StringDecoder.decode(""), batchInfo.adSdkInfoList);
      return result;
   }
}
