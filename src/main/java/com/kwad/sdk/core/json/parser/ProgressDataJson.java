/*
 * Converts a ProgressData to and from JSON: the download progress value, an integer status and a
 * total byte count. It uses the same cast-and-delegate pair as the other parsers and leaves
 * defaults out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.ProgressData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ProgressDataJson implements JsonParser
{
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json)
    {
        fillFromJson((ProgressData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return toJson((ProgressData) jsonModel, json);
    }

    public static void fillFromJson(ProgressData progressData, JSONObject json)
    {
        if (json != null)
        {
            // For a missing or non-numeric progress, optDouble gives NaN rather than 0.0, while
            // optInt and optLong below give 0.
            progressData.progress = json.optDouble(StringDecoder.decode(""));
            progressData.status = json.optInt(StringDecoder.decode(""));
            progressData.totalBytes = json.optLong(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(ProgressData progressData, JSONObject json)
    {
        JSONObject progresscallback = json == null ? new JSONObject() : json;
        // In Java -0.0 == 0.0, so negative zero is left out as well; every other value is passed
        // to putValue.
        if (progressData.progress != 0.0)
        {
            JsonUtils.putValue(progresscallback, StringDecoder.decode(""), progressData.progress);
        }
        if (progressData.status != 0)
        {
            JsonUtils.putValue(progresscallback, StringDecoder.decode(""), progressData.status);
        }
        if (progressData.totalBytes != 0)
        {
            JsonUtils.putValue(progresscallback, StringDecoder.decode(""), progressData.totalBytes);
        }
        return progresscallback;
    }
}
