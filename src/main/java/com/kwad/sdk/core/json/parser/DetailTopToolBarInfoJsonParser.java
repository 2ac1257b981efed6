/*
 * Converts a DetailTopToolBarInfo to and from JSON: two long values, one int and three strings.
 * The interface methods cast the generic model and delegate to the static helpers. Numbers read as
 * 0 when missing and are written only when non-zero. Strings are normalised on read so a missing
 * key, JSON null or text "null" becomes an empty string, and they are written only when non-null
 * and non-empty. Serializing then parsing therefore gives back the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class DetailTopToolBarInfoJsonParser implements JsonParser {
	@Override
	public final void parse(JsonModel object, JSONObject json) {
		parseDetailTopToolBarInfo((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) object, json);
	}

	@Override
	public final JSONObject serialize(JsonModel object, JSONObject json) {
		return serializeDetailTopToolBarInfo((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) object, json);
	}

	public static void parseDetailTopToolBarInfo(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		// optLong is used here and for maxTimeOut, so these keep the full 64-bit range; style is
		// read with optInt.
		object.callButtonShowTime = json.optLong(StringDecoder.decode(""));
		object.callButtonDescription = json.optString(StringDecoder.decode(""));
		// Without this check a JSON null would leave the literal four-letter text "null" in the
		// field.
		if (JSONObject.NULL.toString().equals(object.callButtonDescription)) {
			object.callButtonDescription = "";
		}
		object.rewardIconUrl = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.rewardIconUrl)) {
			object.rewardIconUrl = "";
		}
		object.rewardCallDescription = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.rewardCallDescription)) {
			object.rewardCallDescription = "";
		}
		object.style = json.optInt(StringDecoder.decode(""));
		object.maxTimeOut = json.optLong(StringDecoder.decode(""));
	}

	public static JSONObject serializeDetailTopToolBarInfo(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// The long 0 check matches optLong's default, so a time of 0 is left out and reads back as
		// 0.
		if (object.callButtonShowTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.callButtonShowTime);
		}
		if (object.callButtonDescription != null && !object.callButtonDescription.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.callButtonDescription);
		}
		if (object.rewardIconUrl != null && !object.rewardIconUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.rewardIconUrl);
		}
		if (object.rewardCallDescription != null && !object.rewardCallDescription.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.rewardCallDescription);
		}
		if (object.style != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.style);
		}
		// Numeric and string fields are written in the same order they are parsed.
		if (object.maxTimeOut != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.maxTimeOut);
		}
		return json;
	}
}
