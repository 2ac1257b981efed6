/*
 * Maps the seven string fields of a MonitorEntry between the model and a JSONObject. The
 * JsonParser methods cast the model to MonitorEntry and call the static parse and build methods.
 * Every field follows one rule in both directions: a missing key or a JSON null becomes an empty
 * string when parsing, and an empty or null field is left out when building.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.model.MonitorEntry;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class MonitorInfoParser implements JsonParser {

  @Override
  public void parseJson(JsonModel model, JSONObject jSONObject) {
    parseMonitorInfo((MonitorEntry) model, jSONObject);
  }

  @Override
  public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildMonitorInfoJson((MonitorEntry) model, jSONObject);
  }

  public static void parseMonitorInfo(MonitorEntry monitorInfo, JSONObject jSONObject) {
    // A null input leaves every field of the entry untouched rather than clearing it.
    if (jSONObject == null) {
      return;
    }
    // If appId is set to JSON null, optString returns the text null and the check below stores an
    // empty string; if the key is absent, optString already returns an empty string.
    monitorInfo.appId = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(monitorInfo.appId)) {
      monitorInfo.appId = "";
    }

    monitorInfo.appName = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(monitorInfo.appName)) {
      monitorInfo.appName = "";
    }

    monitorInfo.sdkVersion = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(monitorInfo.sdkVersion)) {
      monitorInfo.sdkVersion = "";
    }

    monitorInfo.deviceId = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(monitorInfo.deviceId)) {
      monitorInfo.deviceId = "";
    }

    monitorInfo.osVersion = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(monitorInfo.osVersion)) {
      monitorInfo.osVersion = "";
    }

    monitorInfo.deviceModel = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(monitorInfo.deviceModel)) {
      monitorInfo.deviceModel = "";
    }

    monitorInfo.deviceBrand = jSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(monitorInfo.deviceBrand)) {
      monitorInfo.deviceBrand = "";
    }
  }

  public static JSONObject buildMonitorInfoJson(MonitorEntry monitorInfo, JSONObject jSONObject) {
    // The caller may pass an object to add keys to, and keys in it that this method does not write
    // are left as they were.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // An entry whose fields are all empty or null produces a new empty object, or returns the
    // caller's object with nothing added.
    if (monitorInfo.appId != null && !monitorInfo.appId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorInfo.appId);
    }

    if (monitorInfo.appName != null && !monitorInfo.appName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorInfo.appName);
    }

    if (monitorInfo.sdkVersion != null && !monitorInfo.sdkVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorInfo.sdkVersion);
    }

    if (monitorInfo.deviceId != null && !monitorInfo.deviceId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorInfo.deviceId);
    }

    if (monitorInfo.osVersion != null && !monitorInfo.osVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorInfo.osVersion);
    }

    if (monitorInfo.deviceModel != null && !monitorInfo.deviceModel.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorInfo.deviceModel);
    }

    if (monitorInfo.deviceBrand != null && !monitorInfo.deviceBrand.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorInfo.deviceBrand);
    }

    return jSONObject;
  }
}
