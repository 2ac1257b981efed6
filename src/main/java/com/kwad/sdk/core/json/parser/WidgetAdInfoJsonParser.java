/*
 * Serialises AdStyleInfo.PlayDetailInfo.WidgetAdInfo, which holds an icon string, five download
 * and app action labels and an integer type, to and from JSON under decoded keys. The icon is
 * normalised to "" when absent or JSON null. Each label instead takes its own decoded fallback
 * string when missing. toJson drops an empty icon and a zero type but always passes all five
 * labels, so a label never silently reverts to its fallback after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    /**
     * A null json returns early with every field untouched.
     */
    public static void parseFromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString gives "" when the icon key is missing and "null" for a JSON null, which is
        // then reset to "".
        widgetAdInfo.widgetAdIcon = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // For each label, a missing key yields the decoded fallback. A JSON null value yields the
        // text "null" instead, since optString only falls back when no value is present and these
        // lines have no null check.
        widgetAdInfo.downloadStartLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
        widgetAdInfo.downloadOngoingLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
        widgetAdInfo.downloadResumeLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
        widgetAdInfo.installAppLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
        widgetAdInfo.openAppLabel = json.optString(StringDecoder.decode(""), new String(StringDecoder.decode("")));
        // type reads 0 when absent or non-numeric.
        widgetAdInfo.type = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // The icon is written only when non-null and non-empty, matching the "" that parsing gives
        // an absent icon.
        if (widgetAdInfo.widgetAdIcon != null
                && !widgetAdInfo.widgetAdIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), widgetAdInfo.widgetAdIcon);
        }
        // Labels are passed unconditionally, even when null or empty, so the stored value rather
        // than the parse fallback is what a reader sees.
        JsonUtils.putValue(json, StringDecoder.decode(""), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(json, StringDecoder.decode(""), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(json, StringDecoder.decode(""), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(json, StringDecoder.decode(""), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(json, StringDecoder.decode(""), widgetAdInfo.openAppLabel);
        // A type of 0 is omitted because parseFromJson restores 0 for the missing key.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), widgetAdInfo.type);
        }
        return json;
    }
}
