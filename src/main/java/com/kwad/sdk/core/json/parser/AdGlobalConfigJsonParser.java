/*
 * Converts an AdGlobalConfigInfo to and from JSON. It holds one integer, neoPageType, and two
 * nested models, NeoScanAggregationSceneInfo and AdVideoPreCacheConfig, whose own parseJson
 * methods read their sub-objects. Parsing always replaces both nested fields with new instances.
 * Writing adds the integer only when it is non-zero and passes both nested models to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdGlobalConfigJsonParser implements JsonParser {
  public static void parseFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    adGlobalConfigInfo.neoPageType = json.optInt(StringDecoder.decode(""));
    // The nested object is created and stored even when its key is missing, because optJSONObject
    // then returns null and that null is handed to parseJson.
    AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
    adGlobalConfigInfo.neoScanAggregationSceneInfo = neoScanAggregationSceneInfo;
    neoScanAggregationSceneInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdVideoPreCacheConfig adVideoPreCacheConfig = new AdVideoPreCacheConfig();
    adGlobalConfigInfo.adVideoPreCacheConfig = adVideoPreCacheConfig;
    adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
  }

  public static JSONObject writeFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Zero is skipped since optInt reads a missing key back as 0.
    if (adGlobalConfigInfo.neoPageType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), adGlobalConfigInfo.neoPageType);
    }
    // Nested models are written without a null check here, so null handling rests on putModel.
    JsonUtils.putModel(json, StringDecoder.decode(""), adGlobalConfigInfo.neoScanAggregationSceneInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adGlobalConfigInfo.adVideoPreCacheConfig);
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parseFields((AdGlobalConfigInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeFields((AdGlobalConfigInfo) jsonModel, json);
  }
}
