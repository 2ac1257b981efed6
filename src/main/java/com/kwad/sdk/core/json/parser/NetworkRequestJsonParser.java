/*
 * Copies the timing, size and status values of a NetworkRequestInfo2 between the model's fields
 * and a JSONObject, with one decoded key per field. parseFields reads every field with org.json's
 * opt getters, so a missing or unconvertible entry becomes 0 or an empty string instead of raising
 * an error. writeFields skips any field that holds 0 or a null or empty string. Both sides use the
 * same defaults, so a value that writeFields leaves out comes back as the same 0 or "" when
 * parseFields reads the result. The two overrides let callers that only hold a JsonModel reach the
 * typed static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkRequestInfo2;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class NetworkRequestJsonParser implements JsonParser {
    /**
     * Fills the given model in place. On a null object it returns at once and leaves every field
     * as it was, so nothing is reset to its default.
     */
    public static void parseFields(NetworkRequestInfo2 networkRequestInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is absent or its value cannot be read as a number, and it
        // converts a numeric string, so a stored "1500" reads as 1500.
        networkRequestInfo2.requestStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.dnsStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.dnsCostTime = jSONObject.optLong(StringDecoder.decode(""));
        // optInt truncates a fractional number toward zero, so a stored 1.9 reads as 1. The other
        // int fields below behave the same way.
        networkRequestInfo2.connectionReuse = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo2.connectStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.connectCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.sendStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.sendCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.waitingStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.waitingCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.responseStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.responseCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.parseStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.parseCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.callbackStartTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.callbackCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.totalCostTime = jSONObject.optLong(StringDecoder.decode(""));
        networkRequestInfo2.retryCount = jSONObject.optInt(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null", and the next check replaces that with
        // "". Both a null entry and a missing key therefore leave requestHost empty, and a real
        // string whose text is "null" is emptied as well.
        networkRequestInfo2.requestHost = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo2.requestHost)) {
            networkRequestInfo2.requestHost = "";
        }
        networkRequestInfo2.httpCode = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo2.result = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo2.responseSize = jSONObject.optLong(StringDecoder.decode(""));
        // This uses the same "null"-to-"" step as requestHost, so writeFields later skips an
        // errorMessage that was read from a JSON null.
        networkRequestInfo2.errorMessage = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo2.errorMessage)) {
            networkRequestInfo2.errorMessage = "";
        }
        networkRequestInfo2.networkType = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo2.requestType = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo2.protocolVersion = jSONObject.optInt(StringDecoder.decode(""));
        networkRequestInfo2.cacheHit = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes the model into jSONObject, or into a new object when none is passed, and returns
     * whichever object received the values. The model must be non-null, because its fields are
     * read without a check.
     */
    public static JSONObject writeFields(NetworkRequestInfo2 networkRequestInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-zero values are written, so a negative number such as -1 still appears while 0
        // is dropped. parseFields reads a dropped key back as 0, so numeric fields come through a
        // write and a read unchanged.
        if (networkRequestInfo2.requestStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.requestStartTime);
        }
        if (networkRequestInfo2.dnsStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.dnsStartTime);
        }
        if (networkRequestInfo2.dnsCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.dnsCostTime);
        }
        if (networkRequestInfo2.connectionReuse != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.connectionReuse);
        }
        if (networkRequestInfo2.connectStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.connectStartTime);
        }
        if (networkRequestInfo2.connectCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.connectCostTime);
        }
        if (networkRequestInfo2.sendStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.sendStartTime);
        }
        if (networkRequestInfo2.sendCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.sendCostTime);
        }
        if (networkRequestInfo2.waitingStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.waitingStartTime);
        }
        if (networkRequestInfo2.waitingCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.waitingCostTime);
        }
        if (networkRequestInfo2.responseStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.responseStartTime);
        }
        if (networkRequestInfo2.responseCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.responseCostTime);
        }
        if (networkRequestInfo2.parseStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.parseStartTime);
        }
        if (networkRequestInfo2.parseCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.parseCostTime);
        }
        if (networkRequestInfo2.callbackStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.callbackStartTime);
        }
        if (networkRequestInfo2.callbackCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.callbackCostTime);
        }
        if (networkRequestInfo2.totalCostTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.totalCostTime);
        }
        if (networkRequestInfo2.retryCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.retryCount);
        }
        // Strings are written only when they are non-null and non-empty. A null requestHost is
        // therefore omitted and comes back as "" after parseFields, not as null.
        String requestHost = networkRequestInfo2.requestHost;
        if (requestHost != null && !requestHost.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.requestHost);
        }
        if (networkRequestInfo2.httpCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.httpCode);
        }
        if (networkRequestInfo2.result != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.result);
        }
        if (networkRequestInfo2.responseSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.responseSize);
        }
        String errorMessage = networkRequestInfo2.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.errorMessage);
        }
        if (networkRequestInfo2.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.networkType);
        }
        if (networkRequestInfo2.requestType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.requestType);
        }
        if (networkRequestInfo2.protocolVersion != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.protocolVersion);
        }
        if (networkRequestInfo2.cacheHit != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), networkRequestInfo2.cacheHit);
        }
        return jSONObject;
    }

    /**
     * Casts the JsonModel to NetworkRequestInfo2, so passing any other model type throws
     * ClassCastException before any field is read.
     */
    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NetworkRequestInfo2) jsonModel, jSONObject);
    }

    /**
     * Uses the same cast as the parse override and returns the object that the typed writeFields
     * filled.
     */
    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((NetworkRequestInfo2) jsonModel, jSONObject);
    }
}
