/*
 * Handles the JSON form of AdMatrixInfo.SplashInfo, whose only handled content is a nested
 * AdInteractionInfo stored under one key. Both directions pass that nested object through: parsing
 * gives it to a new model's parseJson, and writing hands the model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson2((AdMatrixInfo.SplashInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson2((AdMatrixInfo.SplashInfo) model, jsonObject);
    }

    public static void parseJson2(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A new AdInteractionInfo replaces the old one on each call with a non-null object, even
        // when the nested key is missing and its parseJson receives null.
        splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        splashInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson2(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The caller's object is reused when it is non-null, so keys already in it remain
        // alongside the one added here.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), splashInfo.interactionInfo);
        return jsonObject;
    }
}
