/*
 * Converts a styles container holding a list of matrix templates. parseStyles rebuilds the list
 * from a JSON array, passing each element to the template's own parseJson. buildStylesJson writes
 * the list back under the same decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseStyles((AdMatrixInfo.Styles) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildStylesJson((AdMatrixInfo.Styles) model, jSONObject);
  }

  public static void parseStyles(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	// Because the list is created before the array is read, the model holds an empty list, not
	// null, when the key is missing or its value is not an array.
	styles.templateList = new ArrayList<>();
	JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode("FQ9UJQEAHlwm"));
	if (optJSONArray != null) {
	  for (int i = 0; i < optJSONArray.length(); i++) {
		AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
		matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
		styles.templateList.add(matrixTemplate);
	  }
	}
  }

  public static JSONObject buildStylesJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	// The list is written without an emptiness or null check.
	JsonUtils.putValue(jSONObject, StringDecoder.decode("FQ9UJQEAHlwm"), styles.templateList);
	return jSONObject;
  }
}
