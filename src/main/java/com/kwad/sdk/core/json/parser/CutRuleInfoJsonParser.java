/*
 * Copies three integer layout fields of an AdInfo.CutRuleInfo between the model and a JSONObject;
 * the JsonParser methods cast the generic model and hand off to the static helpers. Parsing reads
 * each field with optInt, so a missing or non-numeric key gives 0. Serializing writes only
 * non-zero fields, so a field of 0 is left out and parses back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class CutRuleInfoJsonParser implements JsonParser {
	@Override
	public final void parse(JsonModel object, JSONObject json) {
		parseCutRuleInfo((AdInfo.CutRuleInfo) object, json);
	}

	@Override
	public final JSONObject serialize(JsonModel object, JSONObject json) {
		return serializeCutRuleInfo((AdInfo.CutRuleInfo) object, json);
	}

	public static void parseCutRuleInfo(AdInfo.CutRuleInfo object, JSONObject json) {
		// A null source leaves the model's fields as they were instead of resetting them to 0.
		if (json == null) {
			return;
		}

		object.picHeight = json.optInt(StringDecoder.decode(""));
		object.viewTopMargin = json.optInt(StringDecoder.decode(""));
		object.safeAreaHeight = json.optInt(StringDecoder.decode(""));
	}

	public static JSONObject serializeCutRuleInfo(AdInfo.CutRuleInfo object, JSONObject json) {
		if (json == null) {
			// With no target supplied a fresh JSONObject is made, so callers always get back the
			// object the fields went into.
			json = new JSONObject();
		}

		if (object.picHeight != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.picHeight);
		}
		if (object.viewTopMargin != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.viewTopMargin);
		}
		if (object.safeAreaHeight != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.safeAreaHeight);
		}
		return json;
	}
}
