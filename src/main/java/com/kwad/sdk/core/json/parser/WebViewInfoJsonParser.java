/*
 * Copies the single integer value of a WebViewInfo to and from a JSONObject, casting the generic
 * model and delegating to the static helpers; 0 means unset, so it is read as 0 when missing and
 * left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class WebViewInfoJsonParser implements JsonParser {
	@Override
	public final void parse(JsonModel object, JSONObject json) {
		parseWebViewInfo((com.kwad.components.core.webview.bridge.model.WebViewInfo) object, json);
	}

	@Override
	public final JSONObject serialize(JsonModel object, JSONObject json) {
		return serializeWebViewInfo((com.kwad.components.core.webview.bridge.model.WebViewInfo) object, json);
	}

	public static void parseWebViewInfo(com.kwad.components.core.webview.bridge.model.WebViewInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		// optInt also converts a numeric string or a double, so 3.7 would be stored as 3.
		object.value = json.optInt(StringDecoder.decode(""));
	}

	public static JSONObject serializeWebViewInfo(com.kwad.components.core.webview.bridge.model.WebViewInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Writing only non-zero values keeps the output empty for a default model.
		if (object.value != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), object.value);
		}
		return json;
	}
}
