/*
 * Maps the two action-bar fields, a long timeout and an int card type, between an
 * AdMatrixInfo.ActionBarInfoNew and a JSONObject under decoded key names. The interface methods
 * cast and forward to the static pair. toJson skips zero values, and parseJson's optLong and
 * optInt default to zero, so an omitted field reads back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ActionBarInfoJsonParser2
        implements com.kwad.sdk.core.JsonParser {
    /**
     * Casting to ActionBarInfoNew means a model of any other type fails here with
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseJson((AdMatrixInfo.ActionBarInfoNew) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.ActionBarInfoNew) object, jsonObject);
    }

    public static void parseJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jsonObject.optLong(StringDecoder.decode(""));
        actionBarInfoNew.cardType = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A maxTimeOut or cardType of 0 writes nothing, and parsing that output yields 0 again.
        if (actionBarInfoNew.maxTimeOut != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfoNew.cardType);
        }
        return jsonObject;
    }
}
