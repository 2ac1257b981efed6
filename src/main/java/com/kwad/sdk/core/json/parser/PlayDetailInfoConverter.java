/*
 * Converts an AdStyleInfo.PlayDetailInfo between a JSONObject and its fields: an int type and six
 * nested models, each of which parses itself. readJson sets type, then builds each nested object
 * and hands it its sub-object; writeJson writes type when nonzero and then puts each nested model
 * through JsonUtils.putModel. The JsonParser methods cast the generic model and delegate to these
 * static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        readJson((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    public static void readJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        // With a null object nothing is read and every field, nested models included, keeps its
        // prior value.
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric.
        playDetailInfo.type = json.optInt(StringDecoder.decode(""));
        // Each nested model is replaced by a new instance before parsing, so values from an
        // earlier read are discarded; optJSONObject hands parseJson null for a missing or
        // non-object key.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject writeJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playDetailInfo.type;
        // 0 is omitted because readJson restores the absent key as 0.
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type);
        }
        JsonUtils.putModel(json, StringDecoder.decode(""), playDetailInfo.detailWebCardInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), playDetailInfo.actionBarInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), playDetailInfo.patchAdInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), playDetailInfo.detailCommonInfo);
        JsonUtils.putModel(json, StringDecoder.decode(""), playDetailInfo.drawAdInfo);
        return json;
    }
}
