/*
 * Maps the single visibility int of VisibilityHandler.Params to and from a JSONObject. The
 * instance methods cast to Params and delegate to the static ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ViewVisibilityJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((VisibilityHandler.Params) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((VisibilityHandler.Params) jsonModel, jSONObject);
	}

	public static void parseJson(VisibilityHandler.Params params, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// A missing or non-numeric value becomes 0, the same value toJson leaves unwritten.
		// Visibility 0 therefore round-trips through an object without the key.
		params.visibility = jSONObject.optInt(StringDecoder.decode(""));
	}

	public static JSONObject toJson(VisibilityHandler.Params params, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (params.visibility != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), params.visibility);
		}
		return jSONObject;
	}
}
