/*
 * Maps the four int settings of an InstallActivateReminderConfig to and from a JSONObject, with
 * the JsonParser methods casting the model and delegating to the static helpers. Unlike the
 * parsers that skip zeros, reading supplies a default for each setting and writing always emits
 * all four keys.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstallActivateReminderConfigParser implements JsonParser {
   @Override
   public final void fromJson(JsonModel model, JSONObject jsonObject) {
      populateFromJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig)model, jsonObject);
   }

   public static void populateFromJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject jsonObject) {
      // A null jsonObject leaves all four settings unchanged. Otherwise each optInt uses its
      // second argument when the key is absent or not convertible, so a setting falls back to its
      // own default instead of 0.
      if (jsonObject != null) {
         // fallback values are parsed from decoded numeric strings
         config.noticeTotalCount = jsonObject.optInt(decode(""), (new Integer(decode(""))).intValue());
         config.perAppNoticeCount = jsonObject.optInt(decode(""), (new Integer(decode(""))).intValue());
         config.noticeAppearTime = jsonObject.optInt(decode(""), (new Integer(decode(""))).intValue());
         config.noticeContinueTime = jsonObject.optInt(decode(""), (new Integer(decode(""))).intValue());
      }
   }

   public static JSONObject buildJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject jsonObject) {
      if (jsonObject == null) {
         jsonObject = new JSONObject();
      }

      // Every value is written, zero included, so a config that holds only its defaults still
      // produces all four keys.
      JsonUtils.putValue(jsonObject, decode(""), config.noticeTotalCount);
      JsonUtils.putValue(jsonObject, decode(""), config.perAppNoticeCount);
      JsonUtils.putValue(jsonObject, decode(""), config.noticeAppearTime);
      JsonUtils.putValue(jsonObject, decode(""), config.noticeContinueTime);
      return jsonObject;
   }
}
