/*
 * Maps a style entry's title string to and from JSON, using "" as the model's value for an absent,
 * null or empty title. toJson writes into the caller's object when one is given, or into a new one
 * otherwise.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class StyleInfoConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseStyleInfo((AdMatrixInfo.StyleInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	  return buildStyleInfoJson((AdMatrixInfo.StyleInfo) model, jSONObject);
  }

  public static void parseStyleInfo(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	styleInfo.title = jSONObject.optString(StringDecoder.decode(""));
	// A JSON null reaches here as the text "null" from optString, so it is mapped to "" to match a
	// missing key.
	if (JSONObject.NULL.toString().equals(styleInfo.title)) {
	  styleInfo.title = "";
	}
  }

  public static JSONObject buildStyleInfoJson(
	  AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	if (styleInfo.title != null && !styleInfo.title.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), styleInfo.title);
	}
	return jSONObject;
  }
}
