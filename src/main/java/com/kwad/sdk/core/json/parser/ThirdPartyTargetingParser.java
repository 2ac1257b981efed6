/*
 * Maps the three string and two int fields of a ThirdPartyTargeting model to and from a JSONObject
 * under decoded keys. The JsonParser methods cast and forward to readFields and writeFields, which
 * hold all the logic. On read, missing keys become 0 or an empty string; on write, those same
 * defaults are left out, so the output carries only fields that were set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.ThirdPartyTargeting;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ThirdPartyTargetingParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ThirdPartyTargeting) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ThirdPartyTargeting) jsonModel, jSONObject);
    }

    /**
     * Returns without change on a null object, so earlier field values survive; a non-numeric
     * value under an int key yields 0 from optInt.
     */
    public static void readFields(ThirdPartyTargeting thirdPartyTargeting, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "null" for a JSON null; such values are stored as empty strings
        thirdPartyTargeting.thirdUserId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(thirdPartyTargeting.thirdUserId)) {
            thirdPartyTargeting.thirdUserId = "";
        }
        thirdPartyTargeting.thirdUserName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(thirdPartyTargeting.thirdUserName)) {
            thirdPartyTargeting.thirdUserName = "";
        }
        thirdPartyTargeting.thirdAge = jSONObject.optInt(StringDecoder.decode(""));
        thirdPartyTargeting.thirdGender = jSONObject.optInt(StringDecoder.decode(""));
        thirdPartyTargeting.thirdInterest = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(thirdPartyTargeting.thirdInterest)) {
            thirdPartyTargeting.thirdInterest = "";
        }
    }

    /**
     * Fills the caller's object, or a fresh one when null, and returns it. Example: thirdAge 25
     * and thirdGender 0 write one numeric key, since zero counts as unset and is skipped.
     */
    public static JSONObject writeFields(ThirdPartyTargeting thirdPartyTargeting, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (thirdPartyTargeting.thirdUserId != null && !thirdPartyTargeting.thirdUserId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), thirdPartyTargeting.thirdUserId);
        }
        if (thirdPartyTargeting.thirdUserName != null && !thirdPartyTargeting.thirdUserName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), thirdPartyTargeting.thirdUserName);
        }
        if (thirdPartyTargeting.thirdAge != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), thirdPartyTargeting.thirdAge);
        }
        if (thirdPartyTargeting.thirdGender != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), thirdPartyTargeting.thirdGender);
        }
        // An interest string of "null" read earlier was already turned into "" and so is not
        // written back.
        if (thirdPartyTargeting.thirdInterest != null && !thirdPartyTargeting.thirdInterest.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), thirdPartyTargeting.thirdInterest);
        }
        return jSONObject;
    }
}
