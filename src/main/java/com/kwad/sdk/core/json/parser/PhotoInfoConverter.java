/*
 * Converts a PhotoInfo between its fields and a JSONObject: one string, mOriginJString, and two
 * nested models, BaseInfo and VideoInfo, whose own parseJson and the JsonUtils.putModel helper
 * handle their contents. The JsonParser methods cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class PhotoInfoConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        readJson((PhotoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((PhotoInfo) jsonModel, json);
    }

    public static void readJson(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null, which is stored as empty
        photoInfo.mOriginJString = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // A fresh BaseInfo and VideoInfo replace the old ones on every read, whether or not their
        // keys are present, so no nested state from an earlier read carries over; optJSONObject
        // passes null when a key is missing or not an object.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject writeJson(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String originJString = photoInfo.mOriginJString;
        // Null and empty are left out, matching readJson, which restores an absent key as empty.
        if (originJString != null && !originJString.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), photoInfo.mOriginJString);
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), photoInfo.baseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), photoInfo.videoInfo);
        return json;
    }
}
