/*
 * Converts an AdLabelImpl to and from a JSONObject: two ints, five strings and a long, each under
 * a key from StringDecoder.decode. The JsonParser instance methods cast and pass on to the static
 * overloads. Reading turns a JSON null string into an empty one. Writing leaves out zero numbers
 * and null or empty strings, so the output holds only the fields that carry a value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdLabelParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdLabelImpl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdLabelImpl) jsonModel, jsonObject);
    }

    /**
     * With a null object nothing is assigned. Otherwise a missing key yields 0 for the numbers and
     * an empty string for the strings, through the opt methods.
     */
    public static void fromJson(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLabelImpl.thirdAge = jsonObject.optInt(StringDecoder.decode(""));
        adLabelImpl.thirdGender = jsonObject.optInt(StringDecoder.decode(""));
        adLabelImpl.thirdInterest = jsonObject.optString(StringDecoder.decode(""));
        // optString returns the text "null" for a JSON null value, so this maps it back to "" to
        // keep null and absent equal. The same check follows each string field.
        if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
            adLabelImpl.channel = "";
        }
        adLabelImpl.cpmBidFloor = jsonObject.optLong(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object, or into a new one when null, and returns it.
     */
    public static JSONObject toJson(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A value of 0 is left out. fromJson reads the missing key back as 0 through optInt, so
        // for example thirdAge 0 survives the round trip without taking space.
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        // Both null and "" are skipped. fromJson then returns "" for the missing key, so a field
        // that was null comes back as "" after a round trip.
        if (thirdInterest != null && !thirdInterest.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.channel);
        }
        // cpmBidFloor follows the same rule: 0 is omitted and reads back as 0 through optLong.
        if (adLabelImpl.cpmBidFloor != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLabelImpl.cpmBidFloor);
        }
        return jsonObject;
    }
}
