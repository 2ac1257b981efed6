/*
 * Reads and writes the nested interaction info of an AdMatrixInfo.FullScreenInfo. The static
 * parseJson hands a child JSONObject to AdInteractionInfo.parseJson, and toJson hands the model
 * back to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class FullScreenInfoJsonParser
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
        parseJson((com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject jsonObject) {
        return toJson((com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo) object, jsonObject);
    }

    public static void parseJson(com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any earlier one on every non-null input, even when
        // the nested object is missing and optJSONObject returns null.
        fullScreenInfo.interactionInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the scalar parsers there is no default check here; what is written for a null
        // interactionInfo depends on putJsonModel.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), fullScreenInfo.interactionInfo);
        return jsonObject;
    }
}
