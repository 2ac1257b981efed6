/*
 * Maps a NativeAdExtraDataImpl's shake switch and two integer live-display settings between the
 * object and a JSONObject. The overrides cast the generic model and delegate. Parsing uses
 * optBoolean and optInt, and writing includes a key only when its field is true or non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((NativeAdExtraDataImpl) model, json);
    }

    public static void parseJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json != null) {
            // An absent or non-boolean value gives false, and an absent or non-numeric value gives
            // 0; these are the same defaults toJson leaves out.
            nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecoder.decode(""));
            nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decode(""));
            nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(json, StringDecoder.decode(""), nativeAdExtraDataImpl.enableShake);
        }
        // With showLiveStatus 2 and showLiveStyle 0, only the status key is written, and reparsing
        // sets the style back to 0.
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), nativeAdExtraDataImpl.showLiveStyle);
        }
        return json;
    }
}
