/*
 * Reads and writes the single timeout field of AdMatrixInfo.SplashPlayCardTKInfo. The JsonParser
 * methods cast the model and delegate to the static helpers. When the key is missing, parsing
 * falls back to a default built from a decoded string, and writing always emits the field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class SplashPlayCardTKInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseSplashPlayCardTKInfo((AdMatrixInfo.SplashPlayCardTKInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toSplashPlayCardTKInfoJson((AdMatrixInfo.SplashPlayCardTKInfo) model, jsonObject);
    }
    /**
     * A null JSON object leaves tkTimeout as it was.
     */
    public static void parseSplashPlayCardTKInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is built by parsing a decoded string into an Integer, so a string that is
        // not a number throws NumberFormatException even when the key is present.
        splashPlayCardTKInfo.tkTimeout = jsonObject.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")).intValue());
    }

    /**
     * Unlike the other writers, there is no zero check, so the key is written even when tkTimeout
     * is 0.
     */
    public static JSONObject toSplashPlayCardTKInfoJson(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashPlayCardTKInfo.tkTimeout);
        return jsonObject;
    }
}
