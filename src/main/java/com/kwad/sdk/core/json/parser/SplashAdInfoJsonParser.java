/*
 * Converts a StatusInfo.SplashAdInfo, holding a daily show count and a nested SplashStyleControl,
 * to and from JSON. The nested model handles its own fields through its parseJson and
 * JsonUtils.putModel, so this class deals only with the count and the key for the nested object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson2((StatusInfo.SplashAdInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson2((StatusInfo.SplashAdInfo) model, jsonObject);
    }

    public static void parseJson2(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric count becomes 0 through optInt.
        splashAdInfo.dailyShowCount = jsonObject.optInt(StringDecoder.decode(""));
        // Any existing SplashStyleControl is replaced by a new instance on each call. It is filled
        // from the nested object, or given null when that object is absent.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson2(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A count of 0 is not written, but the style control is always passed to putModel.
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashAdInfo.dailyShowCount);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), splashAdInfo.splashStyleControl);
        return jsonObject;
    }
}
