/*
 * Maps a WebCloseStatus, which holds a boolean interaction flag and an integer close type, to and
 * from JSON under decoded keys. Only true and non-zero values are written, and missing keys parse
 * back to false and 0. A default-state status therefore serialises to an empty object and restores
 * unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFromJson((WebCloseStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((WebCloseStatus) jsonModel, jsonObject);
    }

    /**
     * A null json leaves the status untouched.
     */
    public static void parseFromJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            return;
        }

        // optBoolean yields false when the key is absent, and also accepts the strings "true" and
        // "false" in any case.
        webCloseStatus.interactSuccess = json.optBoolean(StringDecoder.decode(""));
        webCloseStatus.closeType = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(WebCloseStatus webCloseStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A false flag is never written, since a missing key already parses as false.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webCloseStatus.interactSuccess);
        }
        // closeType 0 is skipped for the same reason: an absent key reads as 0.
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), webCloseStatus.closeType);
        }
        return json;
    }
}
