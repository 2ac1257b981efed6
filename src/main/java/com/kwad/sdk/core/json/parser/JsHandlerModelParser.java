/*
 * Copies a JsModelHandler.JsHandlerModel's flag, text, delay and nested CardDetail to and from a
 * JSONObject, using the same cast-and-delegate pattern as the coupon parsers.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.components.core.webview.jshandler.JsModelHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.data.card.CardDetail;

import org.json.JSONObject;

public final class JsHandlerModelParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJsHandlerModel((JsModelHandler.JsHandlerModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsHandlerModelJson((JsModelHandler.JsHandlerModel) jsonModel, jsonObject);
    }

    public static void parseJsHandlerModel(JsModelHandler.JsHandlerModel model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // For missing keys optBoolean gives false and optInt gives 0. Those are the values toJson
        // omits, so a round trip keeps them.
        model.enabled = jsonObject.optBoolean(decode(""));
        model.text = jsonObject.optString(decode(""));
        // A JSON null that reads back as the text "null" is stored as "".
        if (JSONObject.NULL.toString().equals(model.text)) {
            model.text = "";
        }
        model.delaySeconds = jsonObject.optInt(decode(""));
        // A new CardDetail is built on every parse that gets past the null check, so cardDetail is
        // never null afterwards.
        model.cardDetail = new CardDetail();
        model.cardDetail.parseJson(jsonObject.optJSONObject(decode("")));
    }

    public static JSONObject toJsHandlerModelJson(JsModelHandler.JsHandlerModel model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written. A false flag is left out and reads back as false.
        if (model.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), model.enabled);
        }
        if (model.text != null && !model.text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), model.text);
        }
        if (model.delaySeconds != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), model.delaySeconds);
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, decode(""), model.cardDetail);
        return jsonObject;
    }
}
