/*
 * Reads and writes the single text string of a DownloadProgressHandler TextData as JSON, through
 * JsonParser methods that cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.TextData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TextDataJson implements JsonParser
{
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json)
    {
        fillFromJson((TextData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return toJson((TextData) jsonModel, json);
    }

    public static void fillFromJson(TextData textData, JSONObject json)
    {
        if (json != null)
        {
            textData.text = json.optString(StringDecoder.decode(""));
            // A JSON null arrives from optString as the text of JSONObject.NULL. It is replaced so
            // that callers see an empty string, the same as for a missing key.
            if (JSONObject.NULL.toString().equals(textData.text))
            {
                textData.text = "";
            }
        }
    }

    public static JSONObject toJson(TextData textData, JSONObject json)
    {
        JSONObject result = json == null ? new JSONObject() : json;
        // Null and empty text are both omitted, and each reads back as an empty string.
        if (textData.text != null && !textData.text.equals(""))
        {
            JsonUtils.putValue(result, StringDecoder.decode(""), textData.text);
        }
        return result;
    }
}
