/*
 * Maps an ImpInfo to and from a JSONObject: the JsonParser methods cast the model and delegate to
 * the static populateFromJson and buildJson. Most fields are plain longs, ints and strings stored
 * under keys from decode. urlPackage is a nested model, parsed from and written as its own
 * sub-object. Reading changes nothing when jsonObject is null. Writing leaves out strings that are
 * null or empty and numbers that are zero, except urlPackage, which is put without that check.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImpInfoParser implements JsonParser {
   @Override
   public final void fromJson(JsonModel model, JSONObject jsonObject) {
      populateFromJson((ImpInfo)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildJson((ImpInfo)model, jsonObject);
   }

   /**
    * With a null jsonObject nothing changes, including urlPackage.
    */
   public static void populateFromJson(ImpInfo info, JSONObject jsonObject) {
      if (jsonObject != null) {
         // optLong and optInt return 0 for a missing or unconvertible key, so pageScene, posId and
         // the other numeric fields fall back to 0.
         info.pageScene = jsonObject.optLong(decode(""));
         info.subPageScene = jsonObject.optLong(decode(""));
         info.sdkExtraData = jsonObject.optString(decode(""));
         // A JSON null reads back as the text null and is cleared to empty, which matches the
         // empty check buildJson uses to skip the key.
         if (JSONObject.NULL.toString().equals(info.sdkExtraData)) {
            info.sdkExtraData = "";
         }

         info.posId = jsonObject.optLong(decode(""));
         info.entryScene = jsonObject.optLong(decode(""));
         info.adNum = jsonObject.optInt(decode(""));
         info.action = jsonObject.optInt(decode(""));
         info.width = jsonObject.optInt(decode(""));
         info.height = jsonObject.optInt(decode(""));
         info.cpmBidFloor = jsonObject.optLong(decode(""));
         info.adStyle = jsonObject.optInt(decode(""));
         // Every parse replaces any existing urlPackage with a fresh URLPackage, filled from the
         // nested object under its key. optJSONObject yields null when that key is missing or its
         // value is not an object.
         info.urlPackage = new URLPackage();
         info.urlPackage.parseJson(jsonObject.optJSONObject(decode("")));
         info.promoteId = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(info.promoteId)) {
            info.promoteId = "";
         }

         info.comment = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(info.comment)) {
            info.comment = "";
         }

         info.backUrl = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(info.backUrl)) {
            info.backUrl = "";
         }

         info.userCommRateBuying = jsonObject.optLong(decode(""));
         info.userCommRateSharing = jsonObject.optLong(decode(""));
         info.screenOrientation = jsonObject.optInt(decode(""));
         info.extraData = jsonObject.optString(decode(""));
         if (JSONObject.NULL.toString().equals(info.extraData)) {
            info.extraData = "";
         }

      }
   }

   public static JSONObject buildJson(ImpInfo info, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      // Each number is written only when it is nonzero: a posId of 0 leaves no key, while a posId
      // of 12345 is written as is.
      if (info.pageScene != 0L) {
         JsonUtils.putValue(jsonObject, decode(""), info.pageScene);
      }

      if (info.subPageScene != 0L) {
         JsonUtils.putValue(jsonObject, decode(""), info.subPageScene);
      }

      if (info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), info.sdkExtraData);
      }

      if (info.posId != 0L) {
         JsonUtils.putValue(jsonObject, decode(""), info.posId);
      }

      if (info.entryScene != 0L) {
         JsonUtils.putValue(jsonObject, decode(""), info.entryScene);
      }

      if (info.adNum != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.adNum);
      }

      if (info.action != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.action);
      }

      if (info.width != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.width);
      }

      if (info.height != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.height);
      }

      if (info.cpmBidFloor != 0L) {
         JsonUtils.putValue(jsonObject, decode(""), info.cpmBidFloor);
      }

      if (info.adStyle != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.adStyle);
      }

      // urlPackage goes through putJsonModel with no null or empty check of its own, unlike the
      // fields around it.
      JsonUtils.putJsonModel(jsonObject, decode(""), info.urlPackage);
      if (info.promoteId != null && !info.promoteId.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), info.promoteId);
      }

      if (info.comment != null && !info.comment.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), info.comment);
      }

      if (info.backUrl != null && !info.backUrl.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), info.backUrl);
      }

      if (info.userCommRateBuying != 0L) {
         JsonUtils.putValue(jsonObject, decode(""), info.userCommRateBuying);
      }

      if (info.userCommRateSharing != 0L) {
         JsonUtils.putValue(jsonObject, decode(""), info.userCommRateSharing);
      }

      if (info.screenOrientation != 0) {
         JsonUtils.putValue(jsonObject, decode(""), info.screenOrientation);
      }

      // extraData and sdkExtraData are stored under separate keys, and each is omitted when it is
      // null or empty.
      if (info.extraData != null && !info.extraData.equals("")) {
         JsonUtils.putValue(jsonObject, decode(""), info.extraData);
      }

      return jsonObject;
   }
}
