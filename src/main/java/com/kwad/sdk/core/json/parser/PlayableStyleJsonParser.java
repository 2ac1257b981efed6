/*
 * Converts the single playableOrientation field of a PlayableStyleInfo to and from JSON as an int
 * that parses to 0 when absent and is left out when 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PlayableStyleJsonParser implements JsonParser {
   public static void parsePlayableStyle(AdInfo.PlayableStyleInfo info, JSONObject json) {
      if(json != null) {
         info.playableOrientation = json.optInt(StringDecoder.decode(""));
      }
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parsePlayableStyle((AdInfo.PlayableStyleInfo)model, json);
   }

   /**
    * Fills the caller's object, or a new one when json is null, and returns it.
    */
   public static JSONObject buildPlayableStyleJson(AdInfo.PlayableStyleInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // A zero orientation adds no key, and a missing key parses back as 0, so the value still
      // survives a round trip.
      if(info.playableOrientation != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.playableOrientation);
      }

      return result;
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildPlayableStyleJson((AdInfo.PlayableStyleInfo)model, json);
   }
}
