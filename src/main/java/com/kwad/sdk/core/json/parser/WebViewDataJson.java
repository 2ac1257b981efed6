/*
 * Moves the data string of a bridge WebViewData between the model and a JSONObject, using the same
 * cast-and-delegate structure and the same omit-defaults rule on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.model.WebViewData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class WebViewDataJson implements JsonParser
{
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json)
    {
        fillFromJson((WebViewData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return toJson((WebViewData) jsonModel, json);
    }

    /**
     * Leaves data untouched for a null json. Otherwise it always assigns, so an absent key clears
     * data to an empty string.
     */
    public static void fillFromJson(WebViewData webViewData, JSONObject json)
    {
        if (json != null)
        {
            webViewData.data = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(webViewData.data))
            {
                webViewData.data = "";
            }
        }
    }

    public static JSONObject toJson(WebViewData webViewData, JSONObject json)
    {
        // A caller-supplied object is filled in place and returned, so other entries can be added
        // to it before or after this call.
        JSONObject result = json == null ? new JSONObject() : json;
        if (webViewData.data != null && !webViewData.data.equals(""))
        {
            JsonUtils.putValue(result, StringDecoder.decode(""), webViewData.data);
        }
        return result;
    }
}
