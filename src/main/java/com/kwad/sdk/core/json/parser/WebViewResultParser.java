/*
 * Maps a web card result, made of a result code, a result message and a nested WebViewRect,
 * between AdWebCardDetail and JSON. It uses the same cast-and-delegate pattern as the other
 * parsers. The rect is parsed and written through its own JsonModel methods rather than field by
 * field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.card.model.AdWebCardDetail;
import com.kwad.sdk.core.webview.card.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewResultParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdWebCardDetail) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((AdWebCardDetail) jsonModel, jsonObject);
    }

    public static void parseFields(final AdWebCardDetail adWebCardDetail, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric code reads as 0, and toFields does not write 0 back.
        adWebCardDetail.resultCode = jsonObject.optInt(StringDecoder.decode(""));
        adWebCardDetail.resultMsg = jsonObject.optString(StringDecoder.decode(""));
        if (adWebCardDetail.resultMsg.equals(JSONObject.NULL.toString())) {
            adWebCardDetail.resultMsg = "";
        }
        // Each parse allocates a new rect, so any previous rect is dropped. This happens even when
        // the nested key is absent, in which case null is passed on to the rect's parseJson.
        adWebCardDetail.rect = new WebViewRect();
        adWebCardDetail.rect.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toFields(AdWebCardDetail adWebCardDetail, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adWebCardDetail.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adWebCardDetail.resultCode);
        }
        if (adWebCardDetail.resultMsg != null && !adWebCardDetail.resultMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adWebCardDetail.resultMsg);
        }
        // Unlike the code and the message, the rect is passed to putJsonModel unconditionally.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), adWebCardDetail.rect);
        return jsonObject;
    }
}
