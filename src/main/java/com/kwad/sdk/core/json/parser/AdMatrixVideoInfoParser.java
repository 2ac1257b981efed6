/*
 * Maps a NeoVideoInfo model to and from JSON, holding one nested interaction object under a single
 * key. The JsonParser entry points cast the generic model and hand off to the static readFields
 * and writeFields, which do the work.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdMatrixVideoInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without touching the model when the JSON is null. Otherwise it always replaces
     * interactionInfo with a fresh object, even when the nested key is absent. In that case
     * optJSONObject passes null to parseJson, and what happens then depends on AdInteractionInfo.
     */
    public static void readFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * A null target gets a new JSONObject, so callers may pass null and use the return value.
     * Writing the nested model is delegated to JsonUtils.putModel.
     */
    public static JSONObject writeFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(""), neoVideoInfo.interactionInfo);
        return jSONObject;
    }
}
