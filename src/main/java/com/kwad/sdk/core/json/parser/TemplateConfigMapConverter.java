/*
 * Converts a map holding two nested template configurations, one for coupon opening and one for
 * coupon info. When reading, each nested object is handed to TemplateConfig's own parseJson. When
 * writing, it goes to JsonUtils.putModel, so the rules for each field live with the nested model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapConverter
	implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseTemplateConfigMap((SdkConfigData.TemplateConfigMap) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildTemplateConfigMapJson((SdkConfigData.TemplateConfigMap) model, jSONObject);
  }

  public static void parseTemplateConfigMap(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	// Both configs are replaced with new objects on every parse. They are therefore non-null
	// afterwards even when the matching sub-object is missing and optJSONObject returns null.
	templateConfigMap.couponOpenConfig = new TemplateConfig();
	templateConfigMap.couponOpenConfig.parseJson(
		jSONObject.optJSONObject(StringDecoder.decode("")));
	templateConfigMap.couponInfoConfig = new TemplateConfig();
	templateConfigMap.couponInfoConfig.parseJson(
		jSONObject.optJSONObject(StringDecoder.decode("")));
  }

  public static JSONObject buildTemplateConfigMapJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	JsonUtils.putModel(
		jSONObject,
		StringDecoder.decode(""),
		templateConfigMap.couponOpenConfig);
	JsonUtils.putModel(
		jSONObject,
		StringDecoder.decode(""),
		templateConfigMap.couponInfoConfig);
	return jSONObject;
  }
}
