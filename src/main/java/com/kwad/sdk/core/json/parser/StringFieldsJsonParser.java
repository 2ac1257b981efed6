/*
 * Copies the four text fields of StringFields to and from a JSONObject, with the instance methods
 * casting and delegating to the static ones. Reading maps both a missing key and a JSON null to
 * "". Writing leaves out null and empty strings. A written object parsed back therefore gives the
 * same non-empty values and "" for the rest.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.content.model.StringFields;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class StringFieldsJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((StringFields) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((StringFields) jsonModel, jSONObject);
	}

	public static void parseJson(StringFields stringFields, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optString returns "" for an absent key and the text "null" for a JSON null, and the
		// check below turns the latter into "". A string value that is literally "null" is turned
		// into "" in the same way.
		stringFields.title = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(stringFields.title)) {
			stringFields.title = "";
		}
		stringFields.subtitle = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(stringFields.subtitle)) {
			stringFields.subtitle = "";
		}
		stringFields.description = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(stringFields.description)) {
			stringFields.description = "";
		}
		stringFields.buttonText = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(stringFields.buttonText)) {
			stringFields.buttonText = "";
		}
	}

	public static JSONObject toJson(StringFields stringFields, JSONObject jSONObject) {
		if (jSONObject == null) {
			// The given object is filled and returned, and a null target gets a new JSONObject
			// instead.
			jSONObject = new JSONObject();
		}
		if (stringFields.title != null && !stringFields.title.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), stringFields.title);
		}
		if (stringFields.subtitle != null && !stringFields.subtitle.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), stringFields.subtitle);
		}
		if (stringFields.description != null && !stringFields.description.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), stringFields.description);
		}
		if (stringFields.buttonText != null && !stringFields.buttonText.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), stringFields.buttonText);
		}
		return jSONObject;
	}
}
