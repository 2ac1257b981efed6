/*
 * Maps an AdMatrixInfo.SplashActionBarInfo to and from JSON as a title string plus a nested
 * DownloadTexts model. The nested model reads itself through its own parseJson and is written
 * through JsonUtils.putModel. The interface overrides only cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson2((AdMatrixInfo.SplashActionBarInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson2((AdMatrixInfo.SplashActionBarInfo) model, jsonObject);
    }

    public static void parseJson2(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields "" for a missing key, but a JSON null value comes back as the text
        // "null", and the next check turns that into "".
        splashActionBarInfo.title = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A fresh DownloadTexts is assigned on every call, even when the nested object is absent
        // and optJSONObject hands null to its parseJson.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson2(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty titles are left out, which matches parsing, where a missing key becomes
        // "".
        if (splashActionBarInfo.title != null && !splashActionBarInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), splashActionBarInfo.title);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), splashActionBarInfo.downloadTexts);
        return jsonObject;
    }
}
