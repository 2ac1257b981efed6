/*
 * Maps the three counters and the duration of an ImageLoaderInfo to and from a JSONObject. The
 * JsonParser methods cast the model and delegate to the static helpers, and the keys come from
 * decode.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonParser {
   @Override
   public final void fromJson(JsonModel model, JSONObject jsonObject) {
      populateFromJson((ImageLoaderInfo)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildJson((ImageLoaderInfo)model, jsonObject);
   }

   /**
    * A counter reads as 0 when its key is missing or not numeric. duration uses optDouble, which
    * gives NaN rather than 0 in that case.
    */
   public static void populateFromJson(ImageLoaderInfo info, JSONObject jsonObject) {
      if (jsonObject != null) {
         info.totalCount = jsonObject.optInt(decode(""));
         info.failedCount = jsonObject.optInt(decode(""));
         info.successCount = jsonObject.optInt(decode(""));
         info.duration = jsonObject.optDouble(decode(""));
      }
   }

   public static JSONObject buildJson(ImageLoaderInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      // Zero values are skipped, so a counter of 0 and a missing counter both leave no key; any
      // nonzero value, such as a duration of 12.5, is written.
      if (info.totalCount != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.totalCount);
      }

      if (info.failedCount != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.failedCount);
      }

      if (info.successCount != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.successCount);
      }

      if (info.duration != 0.0D) {
         JsonUtils.putValue(jsonObject, decode(""), info.duration);
      }

      return jsonObject;
   }
}
