/*
 * Converts a live shop item, made of four strings (item id, image URL, title and price), between
 * its model and JSON. Every field follows one pattern. Parsing reads it with optString and maps
 * the text "null" to "", and building writes it only when it is non-null and non-empty. As a
 * result, a field that is null, empty or JSON null comes back as "" after a build and a parse.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TKAdLiveShopItemInfoConverter
	implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseShopItemInfo((TKAdLiveShopItemInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildShopItemInfoJson((TKAdLiveShopItemInfo) model, jSONObject);
  }

  public static void parseShopItemInfo(
	  TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	tKAdLiveShopItemInfo.itemId = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.itemId)) {
	  tKAdLiveShopItemInfo.itemId = "";
	}
	tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.imageUrl)) {
	  tKAdLiveShopItemInfo.imageUrl = "";
	}
	tKAdLiveShopItemInfo.title = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.title)) {
	  tKAdLiveShopItemInfo.title = "";
	}
	// Price is kept as a string, so optString stores a numeric JSON value as its text form; for
	// example, 9.9 becomes "9.9".
	tKAdLiveShopItemInfo.price = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.price)) {
	  tKAdLiveShopItemInfo.price = "";
	}
  }

  public static JSONObject buildShopItemInfoJson(
	  TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	// The null check runs first so that a model whose strings were never set does not throw on
	// equals.
	if (tKAdLiveShopItemInfo.itemId != null && !tKAdLiveShopItemInfo.itemId.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.itemId);
	}
	if (tKAdLiveShopItemInfo.imageUrl != null && !tKAdLiveShopItemInfo.imageUrl.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.imageUrl);
	}
	if (tKAdLiveShopItemInfo.title != null && !tKAdLiveShopItemInfo.title.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.title);
	}
	if (tKAdLiveShopItemInfo.price != null && !tKAdLiveShopItemInfo.price.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), tKAdLiveShopItemInfo.price);
	}
	return jSONObject;
  }
}
