/*
 * Reads and writes the H5 video display options of an AdInfo.AdShowVideoH5Info, with parseJson and
 * toJson casting the generic model and calling the static helpers. Reading does nothing for a null
 * object, and writing adds keys to the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ShowVideoH5InfoJson implements JsonParser  {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseShowVideoH5Info((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toShowVideoH5InfoJson((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }

    public static void parseShowVideoH5Info(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Missing keys give 0 and false, the same values the writer leaves out, so an absent
            // key and a default value are treated alike.
            adShowVideoH5Info.showPageType = jSONObject.optInt(StringDecoder.decode(""));
            adShowVideoH5Info.videoAutoLoopAtH5 = jSONObject.optBoolean(StringDecoder.decode(""));
            adShowVideoH5Info.videoMutedAtH5 = jSONObject.optBoolean(StringDecoder.decode(""));
            adShowVideoH5Info.videoClickAtH5 = jSONObject.optBoolean(StringDecoder.decode(""));
        }
    }

    public static JSONObject toShowVideoH5InfoJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        // Keys already in a caller-supplied object stay unless overwritten, and that same object
        // is returned.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Only non-default values are written: a page type of 0 or a false switch adds no key, and
        // that parses back to the same value.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adShowVideoH5Info.videoClickAtH5);
        }
        return jSONObject2;
    }
}
