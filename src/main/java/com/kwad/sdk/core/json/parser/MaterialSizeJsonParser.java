/*
 * Converts an AdInfo.MaterialSize's width and height between the model and a JSONObject. The
 * JsonParser methods cast and forward to the static versions, which read with optInt and write
 * only non-zero dimensions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class MaterialSizeJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.MaterialSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.MaterialSize) model, json);
    }

    /**
     * With a null json the model keeps its current size; a missing or non-numeric key sets that
     * dimension to 0.
     */
    public static void parseJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json != null) {
            materialSize.width = json.optInt(StringDecoder.decode(""));
            materialSize.height = json.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // For a 0x480 size only the height key is written, and parsing that output restores width
        // as 0.
        if (materialSize.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialSize.height);
        }
        return json;
    }
}
