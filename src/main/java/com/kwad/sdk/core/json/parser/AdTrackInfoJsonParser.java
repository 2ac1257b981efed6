/*
 * Reads and writes the tracking entry of an AdInfo, which is a numeric type plus a list of URL
 * strings. The JsonParser overrides cast the model to AdInfo.AdTrackInfo and delegate to the
 * static parseTrackInfo and writeTrackInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseTrackInfo((AdInfo.AdTrackInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeTrackInfo((AdInfo.AdTrackInfo) model, object);
    }

    public static void parseTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject object) {
        if (object != null) {
            adTrackInfo.type = object.optInt(StringDecoder.decode("FRNJMA=="));
            // The list is replaced on every non-null parse, so a missing array gives an empty
            // list. Each element is cast to String, so a non-string element throws
            // ClassCastException.
            adTrackInfo.urls = new ArrayList<>();
            JSONArray array = object.optJSONArray(StringDecoder.decode("FBhV"));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    adTrackInfo.urls.add((String) array.opt(i));
                }
            }
        }
    }

    public static JSONObject writeTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject object) {
        JSONObject result = object == null ? new JSONObject() : object;
        // A type of 0 is omitted because reading a missing key gives 0 again. The URL list is
        // always written.
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("FRNJMA=="), adTrackInfo.type);
        }
        JsonUtils.putValue(result, StringDecoder.decode("FBhV"), adTrackInfo.urls);
        return result;
    }
}
