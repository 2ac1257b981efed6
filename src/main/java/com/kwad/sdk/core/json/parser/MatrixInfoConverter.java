package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class MatrixInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdMatrixInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo) model, json);
    }

    public static void parseJson(AdMatrixInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both nested models are created before parsing, even when their keys are absent, so after
        // parseJson they are never null; the sub-object handed to them may be null.
        model.styles = new AdMatrixInfo.Styles();
        model.styles.parseJson(json.optJSONObject(StringDecoder.decode("")));
        model.adDataV2 = new AdMatrixInfo.AdDataV2();
        model.adDataV2.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // A fresh list drops any earlier tags, and each array slot adds one tag whether or not it
        // holds an object.
        model.tag = new ArrayList<AdMatrixInfo.MatrixTag>();
        JSONArray tagArray = json.optJSONArray(StringDecoder.decode(""));
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                AdMatrixInfo.MatrixTag tagItem = new AdMatrixInfo.MatrixTag();
                tagItem.parseJson(tagArray.optJSONObject(i));
                model.tag.add(tagItem);
            }
        }
    }

    public static JSONObject toJson(AdMatrixInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.styles);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), model.adDataV2);
        JsonUtils.putValue(json, StringDecoder.decode(""), model.tag);
        return json;
    }
}
