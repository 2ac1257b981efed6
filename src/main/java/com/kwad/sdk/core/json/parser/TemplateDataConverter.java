/*
 * Converts template data made of two long times, one for showing and one for delaying, and a
 * string data field. The times are parsed with a zero default and written only when nonzero. The
 * string is mapped from the text "null" to "" on parse and written only when it is non-null and
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TemplateDataConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseTemplateData((AdMatrixInfo.TemplateData) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildTemplateDataJson((AdMatrixInfo.TemplateData) model, jSONObject);
  }

  public static void parseTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	// optLong also accepts numbers sent as doubles or as numeric strings and drops any fraction;
	// for example, 1500.7 becomes 1500.
	templateData.templateShowTime = jSONObject.optLong(StringDecoder.decode(""));
	templateData.templateDelayTime = jSONObject.optLong(StringDecoder.decode(""));
	templateData.data = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(templateData.data)) {
	  templateData.data = "";
	}
  }

  public static JSONObject buildTemplateDataJson(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	// Zero is left out because parsing a missing key yields 0L again.
	if (templateData.templateShowTime != 0L) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateData.templateShowTime);
	}
	if (templateData.templateDelayTime != 0L) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateData.templateDelayTime);
	}
	if (templateData.data != null && !templateData.data.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateData.data);
	}
	return jSONObject;
  }
}
