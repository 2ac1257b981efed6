/*
 * Converts a RangerData model to and from JSON, covering two longs, a double, a list of strings
 * and two lists of nested items. Parsing creates a RangerData.RangerDataItem or a RangerListItem
 * for each array element and lets that item's own parseJson read it. Building hands the lists as
 * they stand to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.ranger.RangerData;
import com.kwad.sdk.ranger.model.RangerListItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class RangerDataJsonParser implements JsonParser {
   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildRangerDataJson((RangerData)model, json);
   }

   public static void parseRangerData(RangerData data, JSONObject json) {
      if(json != null) {
         data.longValue1 = json.optLong(StringDecoder.decode(""));
         // Each list is replaced by a new empty list before its array is read, so after parsing
         // the lists are never null, even when the key is missing.
         data.stringList = new ArrayList();
         JSONArray array = json.optJSONArray(StringDecoder.decode(""));
         int index;
         if(array != null) {
            for(index = 0; index < array.length(); ++index) {
               // Every element must be a string; a number or a JSON null in the array fails the
               // cast with a ClassCastException.
               data.stringList.add((String)array.opt(index));
            }
         }

         data.dataItems = new ArrayList();
         array = json.optJSONArray(StringDecoder.decode(""));
         if(array != null) {
            for(index = 0; index < array.length(); ++index) {
               ResponseItem dataItem = new RangerData.RangerDataItem();
               // optJSONObject yields null for an element that is not an object, yet the item is
               // still created and added, so the list is as long as the array.
               dataItem.parseJson(array.optJSONObject(index));
               ((List)data.dataItems).add(dataItem);
            }
         }

         data.longValue2 = json.optLong(StringDecoder.decode(""));
         // optDouble returns NaN, not 0, when the key is absent or its value is not a number.
         data.doubleValue = json.optDouble(StringDecoder.decode(""));
         data.listItems = new ArrayList();
         array = json.optJSONArray(StringDecoder.decode(""));
         if(array != null) {
            for(int listIndex = 0; listIndex < array.length(); ++listIndex) {
               ResponseItem listItem = new RangerListItem();
               listItem.parseJson(array.optJSONObject(listIndex));
               ((List)data.listItems).add(listItem);
            }
         }

      }
   }

   public static JSONObject buildRangerDataJson(RangerData data, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(data.longValue1 != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), data.longValue1);
      }

      // The lists are written even when empty, while the long and double fields are skipped when
      // they are exactly zero.
      JsonUtils.putValue(result, StringDecoder.decode(""), data.stringList);
      JsonUtils.putValue(result, StringDecoder.decode(""), data.dataItems);
      if(data.longValue2 != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), data.longValue2);
      }

      if(data.doubleValue != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decode(""), data.doubleValue);
      }

      JsonUtils.putValue(result, StringDecoder.decode(""), data.listItems);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseRangerData((RangerData)model, json);
   }
}
