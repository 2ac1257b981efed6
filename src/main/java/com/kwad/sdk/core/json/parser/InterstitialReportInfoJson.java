/*
 * Maps the twenty-one fields of an InterstitialReportInfo onto a flat JSONObject and back: status,
 * timings, render, material and download details, error data, video data, A/B parameters and click
 * types. The interface methods cast the generic JsonModel and delegate to the static methods.
 * fillFromJson assigns every field on each call, so keys missing from the input reset fields to 0
 * or an empty string rather than keeping earlier values. toJson walks the fields in the same order
 * and omits each one still at its default, so defaults travel as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoJson implements JsonParser
{
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json)
    {
        // Throws ClassCastException for any model that is not an InterstitialReportInfo; toJson
        // below casts the same way.
        fillFromJson((InterstitialReportInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return toJson((InterstitialReportInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves every field as it was. Only json is checked for null,
     * so a null report throws NullPointerException on the first assignment.
     */
    public static void fillFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject json)
    {
        if (json != null)
        {
            // optInt yields 0 for a missing key or for a value it cannot turn into a number. A
            // numeric string such as "12" is parsed to 12, and a double such as 3.7 is truncated
            // to 3.
            interstitialReportInfo.status = json.optInt(StringDecoder.decode(""));
            interstitialReportInfo.type = json.optInt(StringDecoder.decode(""));
            // Durations, sizes, the creative id and the last four type fields are read with
            // optLong, so values beyond the int range keep their full width; an absent key gives
            // 0.
            interstitialReportInfo.loadDataTime = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.renderDuration = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.renderType = json.optInt(StringDecoder.decode(""));
            interstitialReportInfo.expectedRenderType = json.optInt(StringDecoder.decode(""));
            interstitialReportInfo.materialType = json.optInt(StringDecoder.decode(""));
            interstitialReportInfo.downloadDuration = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.downloadType = json.optInt(StringDecoder.decode(""));
            interstitialReportInfo.downloadSize = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.errorCode = json.optInt(StringDecoder.decode(""));
            // For a JSON null, optString returns the text of JSONObject.NULL, so the check below
            // turns it into an empty string. videoUrl and abParams repeat the same pattern.
            interstitialReportInfo.errorMsg = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(interstitialReportInfo.errorMsg))
            {
                interstitialReportInfo.errorMsg = "";
            }
            interstitialReportInfo.creativeId = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.videoUrl = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl))
            {
                interstitialReportInfo.videoUrl = "";
            }
            interstitialReportInfo.videoDuration = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.playStartedDuration = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.abParams = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams))
            {
                interstitialReportInfo.abParams = "";
            }
            // These four type fields are longs, unlike status, type and the render, material and
            // download types, which are ints.
            interstitialReportInfo.actionType = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.callbackType = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.clickSceneType = json.optLong(StringDecoder.decode(""));
            interstitialReportInfo.itemClickType = json.optLong(StringDecoder.decode(""));
        }
    }

    /**
     * Adds to the caller's json when one is given, so its other keys stay; otherwise it fills a
     * new JSONObject. The returned object is that same one.
     */
    public static JSONObject toJson(InterstitialReportInfo interstitialReportInfo, JSONObject json)
    {
        JSONObject interstitialReportInfo2 = json == null ? new JSONObject() : json;
        // Each numeric field is written only when it is nonzero, and fillFromJson reads an absent
        // key as 0, so leaving zeros out loses nothing. For example, status 0 with type 2 adds
        // only the type entry.
        if (interstitialReportInfo.status != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.type);
        }
        // Long fields are compared against the int literal 0, which Java widens to 0L, so only an
        // exact zero is skipped.
        if (interstitialReportInfo.loadDataTime != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.errorCode != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.errorCode);
        }
        // A string is skipped when it is null or empty. Both cases read back as an empty string,
        // so a null becomes "" after a round trip.
        if (interstitialReportInfo.errorMsg != null && !interstitialReportInfo.errorMsg.equals(""))
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.errorMsg);
        }
        if (interstitialReportInfo.creativeId != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.creativeId);
        }
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals(""))
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals(""))
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0)
        {
            JsonUtils.putValue(interstitialReportInfo2, StringDecoder.decode(""), interstitialReportInfo.itemClickType);
        }
        return interstitialReportInfo2;
    }
}
