/*
 * Converts a RewardStyles.ElementStyle between a JSONObject and its fields: one integer style and
 * nine text fields from title through footer. readFromJson and writeToJson cast the model and hand
 * off to the static parseJson and toJson. Reading fills every field and turns missing or null text
 * into an empty string. Writing drops zero and empty values, so both sides treat 0 and "" as not
 * set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardStyles;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ElementStyleJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((RewardStyles.ElementStyle) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardStyles.ElementStyle) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched; otherwise each of the ten fields is overwritten,
     * even when its key is absent.
     */
    public static void parseJson(RewardStyles.ElementStyle elementStyle, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value.
        elementStyle.style = jSONObject.optInt(StringDecoder.decode(""));
        // optString gives "" for a missing key, while a stored JSON null can come back as the text
        // "null".
        elementStyle.title = jSONObject.optString(StringDecoder.decode(""));
        // JSONObject.NULL.toString() is "null", so this check maps both a JSON null and the
        // literal string "null" to "". The same check follows every text field, so none of them is
        // null after parsing.
        if (JSONObject.NULL.toString().equals(elementStyle.title)) {
            elementStyle.title = "";
        }
        elementStyle.subtitle = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.subtitle)) {
            elementStyle.subtitle = "";
        }
        elementStyle.buttonText = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.buttonText)) {
            elementStyle.buttonText = "";
        }
        elementStyle.tagText = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.tagText)) {
            elementStyle.tagText = "";
        }
        elementStyle.iconUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.iconUrl)) {
            elementStyle.iconUrl = "";
        }
        elementStyle.coverUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.coverUrl)) {
            elementStyle.coverUrl = "";
        }
        elementStyle.desc = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.desc)) {
            elementStyle.desc = "";
        }
        elementStyle.extra = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.extra)) {
            elementStyle.extra = "";
        }
        elementStyle.footer = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(elementStyle.footer)) {
            elementStyle.footer = "";
        }
    }

    /**
     * Fields go into the caller's object when one is given, or else into a new one; the model must
     * be non-null.
     */
    public static JSONObject toJson(RewardStyles.ElementStyle elementStyle, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A style of 0 is skipped, which matches the 0 that optInt returns for a missing key on
        // reading.
        if (elementStyle.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.style);
        }
        // Null and empty strings are both skipped. For example, a title read as JSON null became
        // "", so it writes no key and reads back as "" again.
        if (elementStyle.title != null && !elementStyle.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.title);
        }
        if (elementStyle.subtitle != null && !elementStyle.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.subtitle);
        }
        if (elementStyle.buttonText != null && !elementStyle.buttonText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.buttonText);
        }
        if (elementStyle.tagText != null && !elementStyle.tagText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.tagText);
        }
        if (elementStyle.iconUrl != null && !elementStyle.iconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.iconUrl);
        }
        if (elementStyle.coverUrl != null && !elementStyle.coverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.coverUrl);
        }
        if (elementStyle.desc != null && !elementStyle.desc.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.desc);
        }
        if (elementStyle.extra != null && !elementStyle.extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.extra);
        }
        if (elementStyle.footer != null && !elementStyle.footer.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), elementStyle.footer);
        }
        // Returns the object that received the values, which is the new one when null was passed.
        return jSONObject;
    }
}
