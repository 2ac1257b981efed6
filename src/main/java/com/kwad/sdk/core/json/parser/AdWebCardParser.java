/*
 * Copies the fields of an AdWebCardInfo to and from a JSONObject, reading or writing each field
 * under a key returned by StringDecoder.decrypt. parseJson and toJson cast the generic JsonModel
 * and hand off to the static parseFields and toJsonFields. Parsing leaves the model untouched when
 * the input is null, and it builds a new AdWebCardDetail for the nested object. Serializing fills
 * the given object, or a new one, and returns it. Some fields are written only when they differ
 * from the default; others are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.AdWebCardDetail;
import com.kwad.sdk.core.webview.bridge.model.AdWebCardInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdWebCardParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if a model of any other type is passed.
        parseFields((AdWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdWebCardInfo) jsonModel, json);
    }

    public static void parseFields(AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean, optInt and optLong yield false or 0 when the key is missing or its value
        // can't be converted.
        adWebCardInfo.showCard = json.optBoolean(StringDecoder.decrypt(""));
        adWebCardInfo.cardType = json.optInt(StringDecoder.decrypt(""));
        adWebCardInfo.position = json.optInt(StringDecoder.decrypt(""));
        // Unlike the plain int fields, a missing templateId falls back to an integer parsed from a
        // decoded string. new Integer throws NumberFormatException if that text is not a valid
        // integer.
        adWebCardInfo.templateId = json.optInt(StringDecoder.decrypt(""), new Integer(StringDecoder.decrypt("")).intValue());
        // A fresh detail object is always attached. When the nested object is absent,
        // optJSONObject passes null to its parseJson.
        AdWebCardDetail adWebCardDetail = new AdWebCardDetail();
        adWebCardInfo.detail = adWebCardDetail;
        adWebCardDetail.parseJson(json.optJSONObject(StringDecoder.decrypt("")));
        adWebCardInfo.needClose = json.optBoolean(StringDecoder.decrypt(""), new Boolean(StringDecoder.decrypt("")).booleanValue());
        adWebCardInfo.creativeId = json.optLong(StringDecoder.decrypt(""), new Long(StringDecoder.decrypt("")).longValue());
        adWebCardInfo.webUrl = json.optString(StringDecoder.decrypt(""));
        // optString turns a JSON null into the text "null"; this maps it back to an empty webUrl.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.webUrl)) {
            adWebCardInfo.webUrl = "";
        }
        adWebCardInfo.pageType = json.optInt(StringDecoder.decrypt(""));
        adWebCardInfo.adStyle = json.optInt(StringDecoder.decrypt(""), new Integer(StringDecoder.decrypt("")).intValue());
    }

    /**
     * Writes into json when it is given, so callers can merge into an existing object; otherwise
     * it writes into a new one. Either way the object is returned.
     */
    public static JSONObject toJsonFields(AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean showCard = adWebCardInfo.showCard;
        // False, 0 and empty-string values are skipped. parseFields reads a missing key back as
        // that same default, so the round trip keeps the value.
        if (showCard) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), showCard);
        }
        int cardType = adWebCardInfo.cardType;
        if (cardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), cardType);
        }
        int position = adWebCardInfo.position;
        if (position != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), position);
        }
        // templateId, detail, needClose, creativeId and adStyle are written unconditionally. Their
        // parse fallbacks come from decoded strings rather than 0 or false, so writing them keeps
        // the stored value instead of whatever fallback parseFields would apply.
        JsonUtils.putValue(json, StringDecoder.decrypt(""), adWebCardInfo.templateId);
        JsonUtils.putJsonModel(json, StringDecoder.decrypt(""), adWebCardInfo.detail);
        JsonUtils.putValue(json, StringDecoder.decrypt(""), adWebCardInfo.needClose);
        JsonUtils.putValue(json, StringDecoder.decrypt(""), adWebCardInfo.creativeId);
        String webUrl = adWebCardInfo.webUrl;
        if (webUrl != null && !webUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), adWebCardInfo.webUrl);
        }
        int pageType = adWebCardInfo.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), pageType);
        }
        JsonUtils.putValue(json, StringDecoder.decrypt(""), adWebCardInfo.adStyle);
        return json;
    }
}
