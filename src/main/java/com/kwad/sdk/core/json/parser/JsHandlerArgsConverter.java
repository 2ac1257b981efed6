/*
 * Maps the single int field of the handler argument model to and from a JSON object. parseJson and
 * toJson cast the generic model and delegate to the static methods. Those methods read the value
 * with a zero default and write it only when it is nonzero, so a missing key and a zero value
 * round-trip to the same state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ArgsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerArgsConverter
	implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseJsHandlerArgs((ArgsHandler.Args) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildJsHandlerArgsJson((ArgsHandler.Args) model, jSONObject);
  }

  public static void parseJsHandlerArgs(ArgsHandler.Args args, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	// optInt yields 0 when the key is absent or its value is not numeric.
	args.value = jSONObject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject buildJsHandlerArgsJson(ArgsHandler.Args args, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	if (args.value != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), args.value);
	}
	return jSONObject;
  }
}
