/*
 * Converts the app description held in JsAppInfoParams to and from a JSONObject: its name,
 * package, version, size, checksum, links and extra text. parseJson and toJson only cast the model
 * and forward to the static parseFields and writeFields. The reader fills absent keys with 0 or an
 * empty string, and the writer omits those same values, so both sides agree on what counts as
 * unset.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsAppStatusHandler.JsAppInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class JsAppInfoParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((JsAppInfoParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((JsAppInfoParams) model, jsonObject);
    }

    /**
     * With a null jsonObject nothing is assigned. Otherwise each of the nine fields is overwritten
     * in turn, so a partial JSON object clears the fields it lacks.
     */
    public static void parseFields(JsAppInfoParams jsAppInfoParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsAppInfoParams.appName = jsonObject.optString(StringDecoder.decode(""));
        // An explicit JSON null can come back from optString as the text of JSONObject.NULL. It is
        // replaced with an empty string here and in each string field that follows.
        if (JSONObject.NULL.toString().equals(jsAppInfoParams.appName)) {
            jsAppInfoParams.appName = "";
        }
        jsAppInfoParams.packageName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsAppInfoParams.packageName)) {
            jsAppInfoParams.packageName = "";
        }
        jsAppInfoParams.version = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsAppInfoParams.version)) {
            jsAppInfoParams.version = "";
        }
        // versionCode and packageSize use optInt and optLong, which give 0 for a missing key or a
        // value that cannot be read as a number.
        jsAppInfoParams.versionCode = jsonObject.optInt(StringDecoder.decode(""));
        jsAppInfoParams.packageSize = jsonObject.optLong(StringDecoder.decode(""));
        jsAppInfoParams.md5 = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsAppInfoParams.md5)) {
            jsAppInfoParams.md5 = "";
        }
        jsAppInfoParams.url = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsAppInfoParams.url)) {
            jsAppInfoParams.url = "";
        }
        jsAppInfoParams.icon = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsAppInfoParams.icon)) {
            jsAppInfoParams.icon = "";
        }
        jsAppInfoParams.extra = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(jsAppInfoParams.extra)) {
            jsAppInfoParams.extra = "";
        }
    }

    /**
     * The model must be non-null. A null jsonObject is replaced by a new one, and the object
     * actually written to is returned.
     */
    public static JSONObject writeFields(JsAppInfoParams jsAppInfoParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String appName = jsAppInfoParams.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsAppInfoParams.appName);
        }
        String packageName = jsAppInfoParams.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsAppInfoParams.packageName);
        }
        String version = jsAppInfoParams.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsAppInfoParams.version);
        }
        int versionCode = jsAppInfoParams.versionCode;
        // A versionCode of 0 is treated as unset and not written; 0 is also what parseFields reads
        // back when the key is absent.
        if (versionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), versionCode);
        }
        long packageSize = jsAppInfoParams.packageSize;
        if (packageSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), packageSize);
        }
        String md5 = jsAppInfoParams.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsAppInfoParams.md5);
        }
        String url = jsAppInfoParams.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsAppInfoParams.url);
        }
        String icon = jsAppInfoParams.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsAppInfoParams.icon);
        }
        // extra is copied as a plain string, and any structure inside it is not parsed here.
        String extra = jsAppInfoParams.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsAppInfoParams.extra);
        }
        return jsonObject;
    }
}
