/*
 * Reads and writes the two int fields of TypeHandler.Args, type and subType, through the
 * JsonParser interface, with the instance methods casting and delegating to the static ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TypeInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((TypeHandler.Args) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((TypeHandler.Args) jsonModel, jSONObject);
	}

	public static void parseJson(TypeHandler.Args args, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optInt gives 0 for a missing or unreadable value, and toJson omits zeros, so 0 is the
		// shared default. Example: Args with type 0 and subType 2 writes only subType, which
		// parses back as type 0 and subType 2.
		args.type = jSONObject.optInt(StringDecoder.decode(""));
		args.subType = jSONObject.optInt(StringDecoder.decode(""));
	}

	public static JSONObject toJson(TypeHandler.Args args, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (args.type != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), args.type);
		}
		if (args.subType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), args.subType);
		}
		return jSONObject;
	}
}
