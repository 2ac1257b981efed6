/*
 * Moves the enabled flag and int type of a TypeFlagInfo to and from a JSONObject, with the
 * JsonParser overrides casting the model and delegating to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.TypeFlagInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TypeFlagInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TypeFlagInfoJsonParser.parseTypeFlagInfo((TypeFlagInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return TypeFlagInfoJsonParser.typeFlagInfoToJson((TypeFlagInfo) model, json);
    }

    public static void parseTypeFlagInfo(TypeFlagInfo typeFlagInfo, JSONObject json) {
        // A null object leaves both fields unchanged.
        if (json == null) {
            return;
        }
        typeFlagInfo.enabled = json.optBoolean(StringDecoder.decode(""));
        // Missing keys read as false and 0.
        typeFlagInfo.type = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject typeFlagInfoToJson(TypeFlagInfo typeFlagInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // False and 0 are omitted; e.g. enabled true with type 0 writes only the flag key, which
        // parses back to true and 0.
        if (typeFlagInfo.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), typeFlagInfo.enabled);
        }
        if (typeFlagInfo.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), typeFlagInfo.type);
        }
        return json;
    }
}
