/*
 * Converts the one preLandingPageShowType field of a PreLandingPageTKInfo to and from JSON as an
 * int.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PreLandingPageTKJsonParser implements JsonParser {
   public static void parsePreLandingPageTKInfo(AdMatrixInfo.PreLandingPageTKInfo info, JSONObject json) {
      if(json != null) {
         // An absent or non-numeric value falls back to an Integer parsed from the string
         // StringDecoder returns, rather than to 0.
         info.preLandingPageShowType = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
      }
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parsePreLandingPageTKInfo((AdMatrixInfo.PreLandingPageTKInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildPreLandingPageTKJson((AdMatrixInfo.PreLandingPageTKInfo)model, json);
   }

   public static JSONObject buildPreLandingPageTKJson(AdMatrixInfo.PreLandingPageTKInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // Written even when 0, so that a stored 0 is not replaced by the fallback default when the
      // object is parsed again.
      JsonUtils.putValue(result, StringDecoder.decode(""), info.preLandingPageShowType);
      return result;
   }
}
