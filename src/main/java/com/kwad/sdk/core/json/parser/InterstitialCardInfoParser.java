/*
 * Converts an AdMatrixInfo.InterstitialCardInfo to and from JSON by passing each of its two nested
 * models, interaction info and cycle aggregate info, to their own parseJson and to
 * JsonUtils.putJsonModel. The JsonParser methods only cast the model and forward it to the static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class InterstitialCardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, json);
    }

    public static void parseFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both nested models are replaced with new instances even when the matching nested object
        // is absent and optJSONObject returns null, so earlier instances are dropped.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(json.optJSONObject(StringDecoder.decrypt("")));
        AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo = cycleAggregateInfo;
        cycleAggregateInfo.parseJson(json.optJSONObject(StringDecoder.decrypt("")));
    }

    /**
     * Both nested models are written in the same order they are parsed, with no default-value
     * filtering at this level.
     */
    public static JSONObject toJsonFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decrypt(""), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decrypt(""), interstitialCardInfo.cycleAggregateInfo);
        return json;
    }
}
