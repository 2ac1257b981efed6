/*
 * Fills a DeeplinkItemInfo from JSON and writes it back: two integer lists read from JSON arrays
 * plus one URL string. The interface methods cast the generic model and delegate to the static
 * helpers. Parsing always replaces both lists with new ones, and normalises the URL so a missing
 * or null value becomes an empty string. Serializing always passes both lists on, but writes the
 * URL only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class DeeplinkItemInfoJsonParser implements JsonParser {
	@Override
	public final void parse(JsonModel object, JSONObject json) {
		parseDeeplinkItemInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) object, json);
	}

	@Override
	public final JSONObject serialize(JsonModel object, JSONObject json) {
		return serializeDeeplinkItemInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) object, json);
	}

	public static void parseDeeplinkItemInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		// A new list is made on every parse, so earlier contents are dropped and a missing array
		// leaves an empty list, never null.
		object.sceneConf = new ArrayList<Integer>();
		JSONArray sceneConfArray = json.optJSONArray(StringDecoder.decode(""));
		if (sceneConfArray != null) {
			for (int i = 0; i < sceneConfArray.length(); i++) {
				object.sceneConf.add((Integer) sceneConfArray.opt(i));
			}
		}
		// Built the same way as sceneConf: reset first, then filled in array order when the array
		// exists.
		object.areaConf = new ArrayList<Integer>();
		JSONArray areaConfArray = json.optJSONArray(StringDecoder.decode(""));
		if (areaConfArray != null) {
			for (int i = 0; i < areaConfArray.length(); i++) {
				object.areaConf.add((Integer) areaConfArray.opt(i));
			}
		}
		object.url = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.url)) {
			object.url = "";
		}
	}

	public static JSONObject serializeDeeplinkItemInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Unlike url, both lists go to JsonUtils.putValue with no null or empty check.
		JsonUtils.putValue(json, StringDecoder.decode(""), object.sceneConf);
		JsonUtils.putValue(json, StringDecoder.decode(""), object.areaConf);
		// An empty URL is left out, and parsing that output gives back an empty string, so the
		// round trip keeps it.
		if (object.url != null && !object.url.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.url);
		}
		return json;
	}
}
