/*
 * Maps the settings of an AdStyleInfo.PlayDetailInfo.PatchAdInfo to and from a JSONObject:
 * weak-style and strong-style groups of text, times and close flags, plus an int typePortrait.
 * parseJson and toJson cast the JsonModel and delegate to the static parseFields and toJsonFields.
 * Strings and numbers read as empty or zero when missing and are skipped when empty or zero on
 * write. The two enable-close flags work differently: they read with a decoded default and are
 * written every time, so a false value is kept.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class PatchAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves all fields as they were; otherwise every field is
     * reassigned in the order listed.
     */
    public static void parseFields(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject json) {
        if (json == null) return;
        patchAdInfo.weakStyleIcon = json.optString(StringDecoder.ReadyListener(""));
        // optString turns a JSON null into the text "null", which is changed to "" here and for
        // each string below.
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }
        // optLong gives 0 for a missing or unconvertible value, and so do the other optLong and
        // optInt reads.
        patchAdInfo.weakStyleAppearTime = json.optLong(StringDecoder.ReadyListener(""));
        // The fallback comes from new Boolean(String), which is true only for the text "true" in
        // any letter case; it is used when the key is missing or its value cannot be read as a
        // boolean.
        patchAdInfo.weakStyleEnableClose = json.optBoolean(StringDecoder.ReadyListener(""), new Boolean(StringDecoder.ReadyListener("")).booleanValue());
        patchAdInfo.typePortrait = json.optInt(StringDecoder.ReadyListener(""));
        patchAdInfo.strongStyleCardUrl = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = json.optLong(StringDecoder.ReadyListener(""));
        patchAdInfo.strongStyleTitle = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }
        // Uses the same fallback rule as weakStyleEnableClose, with its own decoded default.
        patchAdInfo.strongStyleEnableClose = json.optBoolean(StringDecoder.ReadyListener(""), new Boolean(StringDecoder.ReadyListener("")).booleanValue());
        patchAdInfo.weakStyleShowTime = json.optLong(StringDecoder.ReadyListener(""));
        patchAdInfo.strongStyleShowTime = json.optLong(StringDecoder.ReadyListener(""));
    }

    /**
     * Writes into the supplied json, or into a new one when it is null, and returns that object.
     */
    public static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings are left out, so a reader gets "" back, just as parseFields gives
        // for a missing key.
        if (patchAdInfo.weakStyleIcon != null && !patchAdInfo.weakStyleIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.weakStyleIcon);
        }
        if (patchAdInfo.weakStyleTitle != null && !patchAdInfo.weakStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.weakStyleTitle);
        }
        if (patchAdInfo.weakStyleDownloadingTitle != null && !patchAdInfo.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.weakStyleDownloadingTitle);
        }
        if (patchAdInfo.weakStyleAdMark != null && !patchAdInfo.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.weakStyleAdMark);
        }
        // A zero time is skipped because optLong returns 0 for an absent key anyway.
        if (patchAdInfo.weakStyleAppearTime != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.weakStyleAppearTime);
        }
        // Written with no check, because dropping a false here would make the reader fall back to
        // the decoded default, which may be true.
        JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.weakStyleEnableClose);
        if (patchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.typePortrait);
        }
        if (patchAdInfo.strongStyleCardUrl != null && !patchAdInfo.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.strongStyleCardUrl);
        }
        if (patchAdInfo.strongStyleAppearTime != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.strongStyleAppearTime);
        }
        if (patchAdInfo.strongStyleTitle != null && !patchAdInfo.strongStyleTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.strongStyleTitle);
        }
        if (patchAdInfo.strongStyleSubTitle != null && !patchAdInfo.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.strongStyleSubTitle);
        }
        if (patchAdInfo.strongStyleAdMark != null && !patchAdInfo.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.strongStyleAdMark);
        }
        // Written every time for the same reason as weakStyleEnableClose.
        JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.strongStyleEnableClose);
        // Zero show times are omitted, like the appear times.
        if (patchAdInfo.weakStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.weakStyleShowTime);
        }
        if (patchAdInfo.strongStyleShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), patchAdInfo.strongStyleShowTime);
        }
        return json;
    }
}
