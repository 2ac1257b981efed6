/*
 * Converts a template configuration of three strings (an H5 URL, a version and a checksum) between
 * its model and JSON. Parsing reads each with optString and maps the text "null" to "". Building
 * writes a string only when it is non-null and non-empty, so empty values are left out of the
 * output rather than written as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigConverter
	implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseTemplateConfig((TemplateConfig) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildTemplateConfigJson((TemplateConfig) model, jSONObject);
  }

  public static void parseTemplateConfig(TemplateConfig templateConfig, JSONObject jSONObject) {
	// A null input returns before any field is touched, so earlier values stay in place.
	if (jSONObject == null) {
	  return;
	}
	// optString returns "" for a missing key, so after this method all three fields are non-null
	// even when the input object is empty.
	templateConfig.h5Url = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
	  templateConfig.h5Url = "";
	}
	templateConfig.h5Version = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
	  templateConfig.h5Version = "";
	}
	templateConfig.h5Checksum = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
	  templateConfig.h5Checksum = "";
	}
  }

  public static JSONObject buildTemplateConfigJson(TemplateConfig templateConfig, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	if (templateConfig.h5Url != null && !templateConfig.h5Url.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateConfig.h5Url);
	}
	if (templateConfig.h5Version != null && !templateConfig.h5Version.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateConfig.h5Version);
	}
	if (templateConfig.h5Checksum != null && !templateConfig.h5Checksum.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), templateConfig.h5Checksum);
	}
	return jSONObject;
  }
}
