/*
 * Moves three icon URL strings of an AdMatrixInfo.CycleAggregateInfo between the model and a
 * JSONObject, with the interface methods casting and delegating to the static helpers. Parsing
 * maps a missing key, a JSON null and the literal text "null" all to an empty string, so parsed
 * fields are never null. Serializing skips null or empty URLs, so those keys are absent in the
 * output and parse back as empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class CycleAggregateInfoJsonParser implements JsonParser {
	@Override
	public final void parse(JsonModel object, JSONObject json) {
		parseCycleAggregateInfo((AdMatrixInfo.CycleAggregateInfo) object, json);
	}

	@Override
	public final JSONObject serialize(JsonModel object, JSONObject json) {
		return serializeCycleAggregateInfo((AdMatrixInfo.CycleAggregateInfo) object, json);
	}

	public static void parseCycleAggregateInfo(AdMatrixInfo.CycleAggregateInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		// optString yields the text "null" for JSON null values
		object.cutIconUrl = json.optString(StringDecoder.decode(""));
		// The check also clears a real string value "null", not only a JSON null, because both
		// read back as the same text.
		if (JSONObject.NULL.toString().equals(object.cutIconUrl)) {
			object.cutIconUrl = "";
		}
		// Each URL goes through the same read-then-normalise pair of steps; a new string field
		// needs both lines to keep the no-"null" rule.
		object.refreshIconUrl = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.refreshIconUrl)) {
			object.refreshIconUrl = "";
		}
		object.convertIconUrl = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.convertIconUrl)) {
			object.convertIconUrl = "";
		}
	}

	public static JSONObject serializeCycleAggregateInfo(AdMatrixInfo.CycleAggregateInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Null and empty are treated alike, so a model with a null URL serializes the same as one
		// with an empty URL.
		if (object.cutIconUrl != null && !object.cutIconUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.cutIconUrl);
		}
		if (object.refreshIconUrl != null && !object.refreshIconUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.refreshIconUrl);
		}
		if (object.convertIconUrl != null && !object.convertIconUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.convertIconUrl);
		}
		return json;
	}
}
