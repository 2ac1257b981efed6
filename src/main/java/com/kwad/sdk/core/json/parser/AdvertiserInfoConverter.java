/*
 * Converts advertiser profile data nested in AdInfo between its model and a JSONObject. The
 * interface methods cast the model and delegate to static parse and serialize methods, which read
 * and write keys produced by StringDecoder. Parsing assigns one long, seven strings, a boolean and
 * an int, using 0, empty text or false for missing keys. Serializing writes only the values that
 * differ from those defaults, so absent and default values round-trip to the same model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdvertiserInfoConverter implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject json) {
        // Casting to AdInfo.AdvertiserInfo fails with ClassCastException for any other model.
        parseFromJson((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    /**
     * All ten fields are overwritten in order, and a null json returns before any change.
     */
    public static void parseFromJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // userId defaults to 0 when the key is missing or its value is not numeric.
        advertiserInfo.userId = json.optLong(StringDecoder.decode(""));
        advertiserInfo.userName = json.optString(StringDecoder.decode(""));
        // The text null that optString gives for a JSON null is replaced by an empty string here
        // and for every string field below, so a literal null name is cleared the same way.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // A missing or unreadable value gives false.
        advertiserInfo.followed = json.optBoolean(StringDecoder.decode(""));
        advertiserInfo.fansCount = json.optInt(StringDecoder.decode(""));
        advertiserInfo.brief = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    /**
     * Returns the passed object with the fields added, or a fresh one when json is null. A null
     * advertiserInfo throws NullPointerException.
     */
    public static JSONObject toJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.userId);
        }
        // Empty and null names are both omitted, since parsing would give an empty string for
        // either one.
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    advertiserInfo.authorIconGuide);
        }
        // Only true is written, because false comes back from the missing key.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.followed);
        }
        // A fans count of 0 is dropped, so an advertiser with no fans carries no count key and
        // parses back as 0.
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), advertiserInfo.brief);
        }
        return json;
    }
}
