/*
 * Reads and writes the single status field of a PageStatus model under a decoded key; parseJson
 * and toJson cast the generic model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.PageStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PageStatusParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PageStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PageStatus) jsonModel, jSONObject);
    }

    public static void readFields(PageStatus pageStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback integer is parsed from a decoded string on every call, even when the key is
        // present, and a non-numeric string would throw NumberFormatException.
        pageStatus.status = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject writeFields(PageStatus pageStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other parsers here, status is written even when it is zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), pageStatus.status);
        return jSONObject;
    }
}
