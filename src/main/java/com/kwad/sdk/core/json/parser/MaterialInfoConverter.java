package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class MaterialInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.AdMaterialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdMaterialInfo) model, json);
    }

    public static void parseJson(AdInfo.AdMaterialInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for a missing key is parsed from decoded text by new Integer on every call,
        // which throws NumberFormatException if that text is not a decimal integer.
        model.materialType =
            json.optInt(StringDecoder.decode(""),
                (Integer) new Integer(StringDecoder.decode("")));
        // new Boolean yields true only for text equal to "true" ignoring case and false for
        // anything else, so building this fallback cannot throw.
        model.videoVoice =
            json.optBoolean(StringDecoder.decode(""),
                (Boolean) new Boolean(StringDecoder.decode("")));
        // The list is replaced even when the array key is absent, so after parsing it is empty
        // rather than null and any earlier features are dropped.
        model.materialFeatureList =
            new ArrayList<AdInfo.AdMaterialInfo.MaterialFeature>();
        JSONArray materialFeatureListArray = json.optJSONArray(StringDecoder.decode(""));
        if (materialFeatureListArray != null) {
            // Every array slot adds one feature, object or not, so the list length always equals
            // the array length.
            for (int i = 0; i < materialFeatureListArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeatureListItem = new AdInfo.AdMaterialInfo.MaterialFeature();
                materialFeatureListItem.parseJson(materialFeatureListArray.optJSONObject(i));
                model.materialFeatureList.add(materialFeatureListItem);
            }
        }
    }

    public static JSONObject toJson(AdInfo.AdMaterialInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decode(""),
            model.materialType);
        JsonUtils.putValue(json, StringDecoder.decode(""),
            model.videoVoice);
        JsonUtils.putValue(json, StringDecoder.decode(""),
            model.materialFeatureList);
        return json;
    }
}
