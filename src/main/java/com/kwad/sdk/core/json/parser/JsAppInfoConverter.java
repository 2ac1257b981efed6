/*
 * Carries an app description (name, package, version, URLs, icon, developer, ids, extra text and
 * three flags) between JsAppStatusPolling.JsAppInfo and a JSONObject. parseJson and toJson only
 * cast the model and call the static fromJson and toJsonObject, which read and write one key per
 * field in the same order. Integers default to 0, flags to false and strings to empty, and the
 * writer leaves out exactly those defaults, so parsing its output restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsAppStatusPolling;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class JsAppInfoConverter implements JsonParser {
  /**
   * The cast throws ClassCastException when another model type is passed.
   */
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((JsAppStatusPolling.JsAppInfo) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((JsAppStatusPolling.JsAppInfo) model, jsonobject);
  }

  /**
   * Null input returns at once and every field keeps its previous value; otherwise every field is
   * overwritten, with missing keys giving 0, false or an empty string.
   */
  public static void fromJson(JsAppStatusPolling.JsAppInfo appinfo, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    appinfo.type = jsonobject.optInt(StringDecoder.decode(""));
    appinfo.appName = jsonobject.optString(StringDecoder.decode(""));
    // optString yields the text "null" for a JSON null value, and each string field maps that text
    // to empty, so a name stored as null reads back as an empty string; a real value spelled
    // "null" becomes empty the same way.
    if (JSONObject.NULL.toString().equals(appinfo.appName)) {
      appinfo.appName = "";
    }
    appinfo.packageName = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.packageName)) {
      appinfo.packageName = "";
    }
    appinfo.version = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.version)) {
      appinfo.version = "";
    }
    // versionCode and targetSdk are read as numbers, unlike version, which is read as text.
    appinfo.versionCode = jsonobject.optInt(StringDecoder.decode(""));
    appinfo.targetSdk = jsonobject.optInt(StringDecoder.decode(""));
    appinfo.permissionUrl = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.permissionUrl)) {
      appinfo.permissionUrl = "";
    }
    appinfo.url = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.url)) {
      appinfo.url = "";
    }
    appinfo.privacyUrl = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.privacyUrl)) {
      appinfo.privacyUrl = "";
    }
    appinfo.icon = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.icon)) {
      appinfo.icon = "";
    }
    appinfo.developer = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.developer)) {
      appinfo.developer = "";
    }
    appinfo.appId = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.appId)) {
      appinfo.appId = "";
    }
    appinfo.extra = jsonobject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(appinfo.extra)) {
      appinfo.extra = "";
    }
    // A flag reads true only for a boolean true or the text true in any letter case; anything
    // else, including a missing key, gives false.
    appinfo.isSilent = jsonobject.optBoolean(StringDecoder.decode(""));
    appinfo.isAuto = jsonobject.optBoolean(StringDecoder.decode(""));
    appinfo.isShow = jsonobject.optBoolean(StringDecoder.decode(""));
  }

  /**
   * A fresh object is created only when none is passed; otherwise the fields are added to the
   * caller's object, which is also the one returned.
   */
  public static JSONObject toJsonObject(JsAppStatusPolling.JsAppInfo appinfo, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    if (appinfo.type != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.type);
    }
    // Strings are skipped when null or empty, so a null field and an empty one produce the same
    // output and both parse back as empty.
    if (appinfo.appName != null && !appinfo.appName.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.appName);
    }
    if (appinfo.packageName != null && !appinfo.packageName.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.packageName);
    }
    if (appinfo.version != null && !appinfo.version.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.version);
    }
    if (appinfo.versionCode != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.versionCode);
    }
    if (appinfo.targetSdk != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.targetSdk);
    }
    if (appinfo.permissionUrl != null && !appinfo.permissionUrl.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.permissionUrl);
    }
    if (appinfo.url != null && !appinfo.url.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.url);
    }
    if (appinfo.privacyUrl != null && !appinfo.privacyUrl.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.privacyUrl);
    }
    if (appinfo.icon != null && !appinfo.icon.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.icon);
    }
    if (appinfo.developer != null && !appinfo.developer.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.developer);
    }
    if (appinfo.appId != null && !appinfo.appId.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.appId);
    }
    if (appinfo.extra != null && !appinfo.extra.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.extra);
    }
    // Flags are written only when true; false is left implicit, matching the false default on
    // read.
    if (appinfo.isSilent) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.isSilent);
    }
    if (appinfo.isAuto) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.isAuto);
    }
    if (appinfo.isShow) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), appinfo.isShow);
    }
    return jsonobject;
  }
}
