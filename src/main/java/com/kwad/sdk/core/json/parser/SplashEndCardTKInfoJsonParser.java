/*
 * Reads and writes four end-card settings of AdMatrixInfo.SplashEndCardTKInfo: two int values and
 * two boolean flags. Unlike the neighbouring parsers, reading falls back to explicit defaults and
 * writing emits every field whatever its value. The interface overrides cast and forward to the
 * static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTKInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson2((AdMatrixInfo.SplashEndCardTKInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson2((AdMatrixInfo.SplashEndCardTKInfo) model, jsonObject);
    }

    public static void parseJson2(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each default comes from parsing a decoded string with new Integer or new Boolean, so a
        // missing or mistyped key takes that default instead of 0 or false. new Integer throws
        // NumberFormatException if the text is not an integer, while new Boolean yields false for
        // anything except "true" in any case.
        splashEndCardTKInfo.endCardCountDaily = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        splashEndCardTKInfo.endCardShowSecond = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        splashEndCardTKInfo.endCardFullScreenClick = jsonObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jsonObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
    }

    public static JSONObject toJson2(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // All four keys are written unconditionally. A count of 0 or a false flag therefore still
        // appears in the output and reads back as itself rather than being replaced by the
        // parse-time default.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashEndCardTKInfo.endCardShowCountDown);
        return jsonObject;
    }
}
