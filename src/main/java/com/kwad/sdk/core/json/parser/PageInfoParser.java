/*
 * Reads and writes the single int pageType of a PageInfo in a JSONObject; parseJson and toJson
 * cast the JsonModel and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((PageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((PageInfo) jsonModel, json);
    }

    public static void parseFields(PageInfo pageInfo, JSONObject json) {
        if (json == null) return;
        // A missing or non-numeric value gives 0, and a null json leaves pageType unchanged.
        pageInfo.pageType = json.optInt(StringDecoder.ReadyListener(""));
    }

    public static JSONObject toJsonFields(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero is not written, and optInt returns 0 for the absent key, so the value reads back
        // the same.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), pageInfo.pageType);
        }
        return json;
    }
}
