/*
 * Copies the single integer code of a CodeData to and from a JSONObject, with the JsonParser
 * methods casting the generic model and handing it to the static pair below.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CodeResultHandler.CodeData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class CodeDataJson implements JsonParser
{
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json)
    {
        // A model of any other class fails this cast with ClassCastException.
        fillFromJson((CodeData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return toJson((CodeData) jsonModel, json);
    }

    public static void fillFromJson(CodeData codeData, JSONObject json)
    {
        if (json != null)
        {
            codeData.code = json.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(CodeData codeData, JSONObject json)
    {
        JSONObject result = json == null ? new JSONObject() : json;
        // Zero is left out, and fillFromJson reads an absent key back as 0 through optInt, so a
        // round trip still holds.
        if (codeData.code != 0)
        {
            JsonUtils.putValue(result, StringDecoder.decode(""), codeData.code);
        }
        return result;
    }
}
