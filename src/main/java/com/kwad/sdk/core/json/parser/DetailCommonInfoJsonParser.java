/*
 * Reads and writes three integer settings of a DetailCommonInfo through a JSONObject, with the
 * interface methods casting the generic model and delegating to the static helpers. Each field is
 * read with optInt, so a missing key gives 0. Each is written only when non-zero, so for example a
 * model with 5, 0 and 2 produces a JSON object with just two keys, and parsing it gives back 5, 0
 * and 2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class DetailCommonInfoJsonParser implements JsonParser {
	@Override
	public final void parse(JsonModel object, JSONObject json) {
		parseDetailCommonInfo((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) object, json);
	}

	@Override
	public final JSONObject serialize(JsonModel object, JSONObject json) {
		return serializeDetailCommonInfo((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) object, json);
	}

	public static void parseDetailCommonInfo(AdStyleInfo.PlayDetailInfo.DetailCommonInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		// Every field is assigned, so on a non-null source a key that is absent overwrites any
		// earlier value with 0.
		object.middleEndcardShowTime = json.optInt(StringDecoder.decode(""));
		object.rewardFullClickSwitch = json.optInt(StringDecoder.decode(""));
		object.rewardInteractionType = json.optInt(StringDecoder.decode(""));
	}

	public static JSONObject serializeDetailCommonInfo(AdStyleInfo.PlayDetailInfo.DetailCommonInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Zero counts as unset, so a real value of 0 cannot be told apart from an absent key once
		// serialized.
		if (object.middleEndcardShowTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.middleEndcardShowTime);
		}
		if (object.rewardFullClickSwitch != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.rewardFullClickSwitch);
		}
		if (object.rewardInteractionType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.rewardInteractionType);
		}
		return json;
	}
}
