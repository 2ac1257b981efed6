/*
 * Maps NetworkRequestInfo to and from JSON: five strings and two ints. The JsonParser methods cast
 * the generic model and hand off to readFields and writeFields. On output, empty or null strings
 * and zero ints are dropped. Reading them back yields "" and 0, so a null string field comes back
 * as "" after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class NetworkRequestInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((NetworkRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((NetworkRequestInfo) jsonModel, jSONObject);
    }

    /**
     * Null JSON leaves the model untouched; otherwise every field is assigned. optString returns
     * "" for a missing key, and a JSON null value comes back as the text "null", which each string
     * check turns into "". So a JSON null for the url field gives url "", and a missing int key
     * gives 0.
     */
    public static void readFields(NetworkRequestInfo networkRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        networkRequestInfo.url = jSONObject.optString(StringDecoder.decode(""));
        // This also clears a genuine string "null", since the comparison can't tell it apart from
        // JSON null.
        if (JSONObject.NULL.toString().equals(networkRequestInfo.url)) {
            networkRequestInfo.url = "";
        }
        networkRequestInfo.host = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.host)) {
            networkRequestInfo.host = "";
        }
        // optInt gives 0 for a missing key or non-numeric text, while a numeric string such as
        // "404" is converted to 404.
        networkRequestInfo.httpCode = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo.errorMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.errorMsg)) {
            networkRequestInfo.errorMsg = "";
        }
        networkRequestInfo.extraMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.extraMsg)) {
            networkRequestInfo.extraMsg = "";
        }
        networkRequestInfo.extraCode = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo.extraData = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.extraData)) {
            networkRequestInfo.extraData = "";
        }
    }

    /**
     * Strings are written only when non-null and non-empty, and ints only when nonzero. A null
     * target is replaced by a new JSONObject, and that object is returned.
     */
    public static JSONObject writeFields(NetworkRequestInfo networkRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (networkRequestInfo.url != null && !networkRequestInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo.url);
        }
        if (networkRequestInfo.host != null && !networkRequestInfo.host.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo.host);
        }
        if (networkRequestInfo.httpCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo.httpCode);
        }
        if (networkRequestInfo.errorMsg != null && !networkRequestInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo.errorMsg);
        }
        if (networkRequestInfo.extraMsg != null && !networkRequestInfo.extraMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo.extraMsg);
        }
        if (networkRequestInfo.extraCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo.extraCode);
        }
        if (networkRequestInfo.extraData != null && !networkRequestInfo.extraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo.extraData);
        }
        return jSONObject;
    }
}
