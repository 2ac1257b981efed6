/*
 * Converts CreativeStyleHandler.Params, a long creativeId and an int adStyle, to and from a
 * JSONObject keyed by StringDecoder.decode values. Both fields fall back to a decoded-string
 * default when absent, and both are always written back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeStyleHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewArgsHolder
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJsParams((CreativeStyleHandler.Params) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsParams((CreativeStyleHandler.Params) jsonModel, json);
    }

    public static void parseJsParams(CreativeStyleHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback string is parsed on every call; a non-numeric one throws
        // NumberFormatException before optLong or optInt runs.
        params.creativeId = json.optLong(StringDecoder.decode(""),
                new Long(StringDecoder.decode("")).longValue());
        params.adStyle = json.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject toJsParams(CreativeStyleHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Neither field is skipped when zero, so a zero is not replaced by the decoded default on
        // re-parse.
        JsonUtils.putValue(json, StringDecoder.decode(""), params.creativeId);
        JsonUtils.putValue(json, StringDecoder.decode(""), params.adStyle);
        return json;
    }
}
