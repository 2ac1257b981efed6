/*
 * Reads and writes the four numeric fields of a request item record, three ints and one long,
 * against a JSON object. Each field is parsed with a zero default and written only when nonzero,
 * so zero and absence are treated as the same value in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RequestModelConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseRequestModel((RequestItemInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildRequestModelJson((RequestItemInfo) model, jSONObject);
  }

  public static void parseRequestModel(RequestItemInfo requestItemInfo, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	requestItemInfo.adStyle = jSONObject.optInt(StringDecoder.decode(""));
	requestItemInfo.taskType = jSONObject.optInt(StringDecoder.decode(""));
	requestItemInfo.count = jSONObject.optInt(StringDecoder.decode(""));
	// The timestamp is read as a long, so values above the int maximum of 2147483647 are kept
	// whole.
	requestItemInfo.timestamp = jSONObject.optLong(StringDecoder.decode(""));
  }

  public static JSONObject buildRequestModelJson(RequestItemInfo requestItemInfo, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	// Example: adStyle 0 writes nothing, and parsing that output gives optInt's default of 0
	// again, so the field survives the round trip.
	if (requestItemInfo.adStyle != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), requestItemInfo.adStyle);
	}
	if (requestItemInfo.taskType != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), requestItemInfo.taskType);
	}
	if (requestItemInfo.count != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), requestItemInfo.count);
	}
	if (requestItemInfo.timestamp != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), requestItemInfo.timestamp);
	}
	return jSONObject;
  }
}
