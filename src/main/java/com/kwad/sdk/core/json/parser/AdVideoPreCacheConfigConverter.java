/*
 * Converts the video pre-cache settings model to and from JSON, with the interface methods casting
 * the model and delegating to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigConverter implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdVideoPreCacheConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdVideoPreCacheConfig) jsonModel, json);
    }

    public static void parseFromJson(AdVideoPreCacheConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        // When the key is absent or unreadable, the fallback comes from parsing a decoded string
        // with Integer.valueOf. That parse runs on every call and throws NumberFormatException if
        // the text is not an integer.
        config.adVideoPreCacheSize = json.optInt(StringDecoder.decode(""),
                Integer.valueOf(StringDecoder.decode("")));
        config.continueLoadingAll = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdVideoPreCacheConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even when 0, because an omitted key would parse back as the decoded fallback
        // rather than the stored value.
        JsonUtils.putValue(json, StringDecoder.decode(""),
                config.adVideoPreCacheSize);
        // false is left out because optBoolean already returns false for a missing key.
        if (config.continueLoadingAll) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                    config.continueLoadingAll);
        }
        return json;
    }
}
