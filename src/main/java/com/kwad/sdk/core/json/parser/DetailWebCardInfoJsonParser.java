/*
 * Maps the eight fields of a DetailWebCardInfo to and from a JSONObject: one int style, four long
 * values, two strings and one int cardType. The interface methods cast the generic model and call
 * the static helpers. Reading never leaves a field null: numbers default to 0 and strings to an
 * empty string, with JSON null or the text "null" also cleared. Writing leaves out zero numbers
 * and null or empty strings, so those fields read back as their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class DetailWebCardInfoJsonParser implements JsonParser {
	@Override
	public final void parse(JsonModel object, JSONObject json) {
		parseDetailWebCardInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) object, json);
	}

	@Override
	public final JSONObject serialize(JsonModel object, JSONObject json) {
		return serializeDetailWebCardInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) object, json);
	}

	public static void parseDetailWebCardInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		object.style = json.optInt(StringDecoder.decode(""));
		object.maxTimeOut = json.optLong(StringDecoder.decode(""));
		// Both orientation values are read as long, so JSON integers larger than the int range are
		// kept.
		object.typeLandscape = json.optLong(StringDecoder.decode(""));
		object.typePortrait = json.optLong(StringDecoder.decode(""));
		object.cardUrl = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.cardUrl)) {
			object.cardUrl = "";
		}
		// cardData is handled as a plain string; any JSON inside it is not parsed here.
		object.cardData = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.cardData)) {
			object.cardData = "";
		}
		// cardShowTime and cardType come after the string fields but follow the same defaults: 0
		// when the key is missing.
		object.cardShowTime = json.optLong(StringDecoder.decode(""));
		object.cardType = json.optInt(StringDecoder.decode(""));
	}

	public static JSONObject serializeDetailWebCardInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Each field is checked on its own, so an object with only cardUrl set gives a JSON object
		// with that single key.
		if (object.style != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.style);
		}
		if (object.maxTimeOut != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.maxTimeOut);
		}
		if (object.typeLandscape != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.typeLandscape);
		}
		if (object.typePortrait != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.typePortrait);
		}
		if (object.cardUrl != null && !object.cardUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.cardUrl);
		}
		if (object.cardData != null && !object.cardData.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.cardData);
		}
		if (object.cardShowTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.cardShowTime);
		}
		if (object.cardType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.cardType);
		}
		return json;
	}
}
