/*
 * Maps a HybridLoadMsg to and from a JSONObject: the JsonParser methods cast the JsonModel and
 * call the static populateFromJson or buildJson. Reading fills six string fields and three int
 * fields from keys returned by decode. Writing emits a field only when it differs from its default
 * of empty or zero. So a msg that is read and then written back drops any key that was absent,
 * null or zero in the input.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HybridLoadMsgParser implements JsonParser {
   @Override
   public final void fromJson(JsonModel model, JSONObject jsonObject) {
      populateFromJson((HybridLoadMsg)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildJson((HybridLoadMsg)model, jsonObject);
   }

   /**
    * With a null jsonObject, msg is left untouched and no field is reset.
    */
   public static void populateFromJson(HybridLoadMsg msg, JSONObject jsonObject) {
      if (jsonObject != null) {
         msg.sceneId = jsonObject.optString(decode(""));
         // optString returns a JSON null as the text null; this maps it to an empty string so that
         // buildJson later skips the key.
         if (JSONObject.NULL.toString().equals(msg.sceneId)) {
            msg.sceneId = "";
         }

         msg.h5Version = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(msg.h5Version)) {
            msg.h5Version = "";
         }

         // optInt gives 0 both for a missing key and for a value it cannot convert, so a stored 0
         // cannot be told apart from an absent one.
         msg.loadType = jsonObject.optInt(decode(""));
         msg.state = jsonObject.optInt(decode(""));
         msg.interval = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(msg.interval)) {
            msg.interval = "";
         }

         msg.failState = jsonObject.optInt(decode(""));
         msg.failReason = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(msg.failReason)) {
            msg.failReason = "";
         }

         msg.url = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(msg.url)) {
            msg.url = "";
         }

         msg.packageUrl = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(msg.packageUrl)) {
            msg.packageUrl = "";
         }

      }
   }

   public static JSONObject buildJson(HybridLoadMsg msg, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      if (msg.sceneId != null && !msg.sceneId.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), msg.sceneId);
      }

      if (msg.h5Version != null && !msg.h5Version.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), msg.h5Version);
      }

      // An int of 0 counts as unset and is not written: a loadType of 0 produces no key, while a
      // loadType of 2 writes 2.
      if (msg.loadType != 0) {
         JsonUtils.putValue(jsonObject, decode(""), msg.loadType);
      }

      if (msg.state != 0) {
         JsonUtils.putValue(jsonObject, decode(""), msg.state);
      }

      if (msg.interval != null && !msg.interval.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), msg.interval);
      }

      if (msg.failState != 0) {
         JsonUtils.putValue(jsonObject, decode(""), msg.failState);
      }

      if (msg.failReason != null && !msg.failReason.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), msg.failReason);
      }

      if (msg.url != null && !msg.url.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), msg.url);
      }

      if (msg.packageUrl != null && !msg.packageUrl.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), msg.packageUrl);
      }

      return jsonObject;
   }
}
