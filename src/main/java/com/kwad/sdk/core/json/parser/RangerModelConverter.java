/*
 * Converts a ranger payload item, made of a name, an enabled flag and a list of class field
 * entries, between its model and JSON. Parsing reads each field with org.json defaults and builds
 * a fresh list, handing each array element to the entry's own parseJson. Building omits an empty
 * name and a false flag but writes the list without any check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.model.RangerListItem;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerModelConverter
	implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseRangerModel((RangerListItem.RangerPayloadItem) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildRangerModelJson((RangerListItem.RangerPayloadItem) model, jSONObject);
  }

  public static void parseRangerModel(RangerListItem.RangerPayloadItem rangerPayloadItem, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	rangerPayloadItem.name = jSONObject.optString(StringDecoder.decode(""));
	// optString turns a JSON null into the text "null"; mapping that back to "" keeps the model's
	// empty-string convention, which buildRangerModelJson then skips.
	if (JSONObject.NULL.toString().equals(rangerPayloadItem.name)) {
	  rangerPayloadItem.name = "";
	}
	rangerPayloadItem.enabled = jSONObject.optBoolean(StringDecoder.decode(""));
	// The list is replaced on every parse, so earlier entries are dropped, and a missing or
	// non-array key leaves it empty rather than null.
	rangerPayloadItem.classFieldInfos = new ArrayList<>();
	JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
	if (optJSONArray != null) {
	  for (int i = 0; i < optJSONArray.length(); i++) {
		RangerListItem.ClassFieldInfo classFieldInfo = new RangerListItem.ClassFieldInfo();
		classFieldInfo.parseJson(optJSONArray.optJSONObject(i));
		rangerPayloadItem.classFieldInfos.add(classFieldInfo);
	  }
	}
  }

  public static JSONObject buildRangerModelJson(RangerListItem.RangerPayloadItem rangerPayloadItem, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	if (rangerPayloadItem.name != null && !rangerPayloadItem.name.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerPayloadItem.name);
	}
	if (rangerPayloadItem.enabled) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerPayloadItem.enabled);
	}
	JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangerPayloadItem.classFieldInfos);
	return jSONObject;
  }
}
