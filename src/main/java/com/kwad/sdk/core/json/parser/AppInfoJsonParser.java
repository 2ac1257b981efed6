/*
 * Converts a JsAppInfoHolder.AppInfo to and from a JSONObject, in both directions, through the
 * JsonParser interface. The two instance methods only cast the model and hand it to the static
 * parseJson and toJson. Those static methods do the work field by field, using keys produced by
 * StringDecoder.decode. Reading fills each handled field from the object and falls back on the opt
 * defaults for anything absent. Writing emits only fields that differ from those defaults, so the
 * two directions agree on what a missing key means.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.jsapi.JsAppInfoHolder;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		// The cast is what routes this call to the static overload. With a plain JsonModel
		// argument, the call would resolve back to this same method and recurse. A model of any
		// other type fails here with ClassCastException.
		parseJson((JsAppInfoHolder.AppInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		// This uses the same cast-and-delegate step as parseJson. The result is whatever the
		// static toJson returns, which is the caller's object or a new one.
		return toJson((JsAppInfoHolder.AppInfo) jsonModel, jSONObject);
	}

	/**
	 * Each handled field is overwritten, so values appInfo held before are lost even when a key is
	 * missing. A null jSONObject leaves appInfo untouched. A null appInfo throws
	 * NullPointerException at the first assignment.
	 */
	public static void parseJson(JsAppInfoHolder.AppInfo appInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optString returns "null" for a JSON null; such values are stored as empty strings
		appInfo.imei = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.imei)) {
			appInfo.imei = "";
		}
		// optInt yields 0 when the key is absent or its value cannot be read as a number. A stored
		// 0 therefore looks the same as a missing value, and the same holds for every optInt
		// below.
		appInfo.sdkType = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.sdkVersion = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
			appInfo.sdkVersion = "";
		}
		appInfo.deviceSig = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.deviceSig)) {
			appInfo.deviceSig = "";
		}
		appInfo.screenWidth = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.screenHeight = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.appVersion = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
			appInfo.appVersion = "";
		}
		appInfo.appName = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.appName)) {
			appInfo.appName = "";
		}
		appInfo.appId = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.appId)) {
			appInfo.appId = "";
		}
		appInfo.appPackage = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.appPackage)) {
			appInfo.appPackage = "";
		}
		appInfo.manufacturer = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.manufacturer)) {
			appInfo.manufacturer = "";
		}
		appInfo.brand = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.brand)) {
			appInfo.brand = "";
		}
		appInfo.language = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.language)) {
			appInfo.language = "";
		}
		appInfo.locale = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.locale)) {
			appInfo.locale = "";
		}
		appInfo.model = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.model)) {
			appInfo.model = "";
		}
		appInfo.networkType = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.networkType)) {
			appInfo.networkType = "";
		}
		appInfo.networkStrength = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.carrier = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.carrier)) {
			appInfo.carrier = "";
		}
		appInfo.cpuCount = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.ramInfo = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.ramInfo)) {
			appInfo.ramInfo = "";
		}
		appInfo.romInfo = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.romInfo)) {
			appInfo.romInfo = "";
		}
		appInfo.androidId = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.androidId)) {
			appInfo.androidId = "";
		}
		// optBoolean gives false for an absent key, so rooted reads as false unless the object
		// says otherwise.
		appInfo.rooted = jSONObject.optBoolean(StringDecoder.decode(""));
		appInfo.batteryLevel = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.storageTotal = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.appUid = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.appUid)) {
			appInfo.appUid = "";
		}
		appInfo.kernelVersion = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.kernelVersion)) {
			appInfo.kernelVersion = "";
		}
		appInfo.oaid = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.oaid)) {
			appInfo.oaid = "";
		}
		appInfo.pluginVersion = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.pluginVersion)) {
			appInfo.pluginVersion = "";
		}
		appInfo.orientation = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.dpi = jSONObject.optInt(StringDecoder.decode(""));
		appInfo.userAgent = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.userAgent)) {
			appInfo.userAgent = "";
		}
	}

	/**
	 * Only non-default values are written: null or empty strings, zero ints and a false rooted are
	 * left out. Parsing the result back restores those omitted fields as "", 0 and false, so the
	 * round trip holds for them. A string that is literally "null" is written as is, but comes
	 * back as "" from parseJson. Nothing here removes keys already present in a passed-in
	 * jSONObject.
	 */
	public static JSONObject toJson(JsAppInfoHolder.AppInfo appInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			// A null target is replaced so callers can pass null to get a fresh object. The same
			// instance that gets filled is the one returned.
			jSONObject = new JSONObject();
		}
		// The null check comes first so equals is never called on null, and empty strings are
		// skipped just like nulls.
		if (appInfo.imei != null && !appInfo.imei.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.imei);
		}
		// Example: sdkType 0 writes nothing, and parseJson on the result sets sdkType back to 0
		// through optInt's default. sdkType 3 is written and read back as 3.
		if (appInfo.sdkType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.sdkType);
		}
		if (appInfo.sdkVersion != null && !appInfo.sdkVersion.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.sdkVersion);
		}
		if (appInfo.deviceSig != null && !appInfo.deviceSig.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.deviceSig);
		}
		if (appInfo.screenWidth != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.screenWidth);
		}
		if (appInfo.screenHeight != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.screenHeight);
		}
		if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.appVersion);
		}
		if (appInfo.appName != null && !appInfo.appName.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.appName);
		}
		if (appInfo.appId != null && !appInfo.appId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.appId);
		}
		if (appInfo.appPackage != null && !appInfo.appPackage.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.appPackage);
		}
		if (appInfo.manufacturer != null && !appInfo.manufacturer.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.manufacturer);
		}
		if (appInfo.brand != null && !appInfo.brand.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.brand);
		}
		if (appInfo.language != null && !appInfo.language.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.language);
		}
		if (appInfo.locale != null && !appInfo.locale.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.locale);
		}
		if (appInfo.model != null && !appInfo.model.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.model);
		}
		if (appInfo.networkType != null && !appInfo.networkType.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.networkType);
		}
		if (appInfo.networkStrength != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.networkStrength);
		}
		if (appInfo.carrier != null && !appInfo.carrier.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.carrier);
		}
		if (appInfo.cpuCount != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.cpuCount);
		}
		if (appInfo.ramInfo != null && !appInfo.ramInfo.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.ramInfo);
		}
		if (appInfo.romInfo != null && !appInfo.romInfo.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.romInfo);
		}
		if (appInfo.androidId != null && !appInfo.androidId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.androidId);
		}
		// Only true is written, because false is the value optBoolean gives back when parsing an
		// object without the key.
		if (appInfo.rooted) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.rooted);
		}
		if (appInfo.batteryLevel != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.batteryLevel);
		}
		if (appInfo.storageTotal != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.storageTotal);
		}
		if (appInfo.appUid != null && !appInfo.appUid.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.appUid);
		}
		if (appInfo.kernelVersion != null && !appInfo.kernelVersion.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.kernelVersion);
		}
		if (appInfo.oaid != null && !appInfo.oaid.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.oaid);
		}
		if (appInfo.pluginVersion != null && !appInfo.pluginVersion.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.pluginVersion);
		}
		if (appInfo.orientation != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.orientation);
		}
		if (appInfo.dpi != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.dpi);
		}
		if (appInfo.userAgent != null && !appInfo.userAgent.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appInfo.userAgent);
		}
		return jSONObject;
	}
}
