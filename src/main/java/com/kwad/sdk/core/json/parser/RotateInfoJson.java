/*
 * Converts an AdMatrixInfo.RotateInfo to and from a JSONObject, combining two strings with four
 * nested models: DownloadTexts and three RotateDegreeInfo axes stored as x, y and z. parseJson
 * builds each nested model and lets that model parse its own sub-object. toJson writes the strings
 * only when non-empty and hands every nested model to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RotateInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    public static void parseJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        // With a null object the nested fields are not created, so x, y, z and downloadTexts stay
        // as they were, possibly null.
        if (json == null) {
            return;
        }
        rotateInfo.title = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // The new instance is assigned before parsing, so the field is set even when the key is
        // absent. In that case optJSONObject passes null, also for a value that is not an object.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // Each axis gets its own RotateDegreeInfo instance, so x, y and z never share state.
        AdMatrixInfo.RotateDegreeInfo xDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x = xDegreeInfo;
        xDegreeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        AdMatrixInfo.RotateDegreeInfo yDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y = yDegreeInfo;
        yDegreeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        AdMatrixInfo.RotateDegreeInfo zDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z = zDegreeInfo;
        zDegreeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String title = rotateInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rotateInfo.title);
        }
        String subTitle = rotateInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rotateInfo.subTitle);
        }
        // Nested models are passed to putJsonModel without the empty checks applied to the strings
        // above.
        JsonUtils.putJsonModel(result, StringDecoder.decode(""), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(result, StringDecoder.decode(""), rotateInfo.x);
        JsonUtils.putJsonModel(result, StringDecoder.decode(""), rotateInfo.y);
        JsonUtils.putJsonModel(result, StringDecoder.decode(""), rotateInfo.z);
        return result;
    }
}
