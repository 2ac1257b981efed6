/*
 * Converts an AdStyleInfo.ExtraDisplayInfo to and from a JSONObject. The JsonParser methods cast
 * the model and pass it to the static parse and build methods. Parsing fills the model's list of
 * ExposeTagInfo entries in place, and building writes that list back under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser {

  @Override
  public void parseJson(JsonModel model, JSONObject jSONObject) {
    parseExtraDisplayInfo((AdStyleInfo.ExtraDisplayInfo) model, jSONObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildExtraDisplayInfoJson((AdStyleInfo.ExtraDisplayInfo) model, jSONObject);
  }

  public static void parseExtraDisplayInfo(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    // The list is replaced before the array is looked up, so a missing or non-array value leaves
    // an empty list rather than null or earlier entries.
    extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
    JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
    if (optJSONArray != null) {
      for (int i = 0; i < optJSONArray.length(); i++) {
        AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
        // optJSONObject gives null for an element that is not an object, yet an entry is still
        // added, so the list length always equals the array length.
        exposeTagInfo.parseJson(optJSONArray.optJSONObject(i));
        extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
      }
    }
  }

  public static JSONObject buildExtraDisplayInfoJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo,
                                                     JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    JsonUtils.putValue(jSONObject, StringDecoder.decode(""), extraDisplayInfo.exposeTagInfoList);
    return jSONObject;
  }
}
