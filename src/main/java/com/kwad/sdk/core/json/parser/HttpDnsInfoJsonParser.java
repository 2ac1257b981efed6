/*
 * Converts an HttpDnsInfo to and from a JSONObject holding three arrays, which are read into
 * recommendList, backUpList and otherList. The instance methods cast and delegate to the static
 * ones. Parsing builds one IpInfo per array element and lets it read its own element. Writing
 * hands the three lists to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((HttpDnsInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((HttpDnsInfo) jsonModel, jSONObject);
	}

	public static void parseJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		int i;
		// Each list is replaced before reading. A missing or non-array key therefore yields an
		// empty list, not null or the previous contents.
		httpDnsInfo.recommendList = new ArrayList<>();
		JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
		if (optJSONArray != null) {
			for (i = 0; i < optJSONArray.length(); i++) {
				HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
				// optJSONObject returns null for an element that is not an object. The IpInfo
				// still receives that value and is added, so each list has as many entries as its
				// array. The index i is shared by all three loops and reset to 0 at the start of
				// each.
				ipInfo.parseJson(optJSONArray.optJSONObject(i));
				httpDnsInfo.recommendList.add(ipInfo);
			}
		}
		httpDnsInfo.backUpList = new ArrayList<>();
		JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
		if (optJSONArray2 != null) {
			for (i = 0; i < optJSONArray2.length(); i++) {
				HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
				ipInfo2.parseJson(optJSONArray2.optJSONObject(i));
				httpDnsInfo.backUpList.add(ipInfo2);
			}
		}
		httpDnsInfo.otherList = new ArrayList<>();
		JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(""));
		if (optJSONArray3 != null) {
			for (i = 0; i < optJSONArray3.length(); i++) {
				HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
				ipInfo3.parseJson(optJSONArray3.optJSONObject(i));
				httpDnsInfo.otherList.add(ipInfo3);
			}
		}
	}

	public static JSONObject toJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Unlike the other parsers, nothing is skipped here: all three lists are handed over even
		// when they are empty or null.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), httpDnsInfo.recommendList);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), httpDnsInfo.backUpList);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), httpDnsInfo.otherList);
		return jSONObject;
	}
}
