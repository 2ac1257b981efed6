/*
 * Converts a PatchEcInfo, nine string fields plus the int platformTypeCode, between its model
 * fields and a JSONObject. The JsonParser methods cast the generic model and call the static
 * readJson and writeJson, which do the work. Reading fills every field, with absent keys becoming
 * empty strings or 0; writing emits only fields that differ from those defaults, so the two
 * methods agree on what an omitted key means.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class PatchEcInfoConverter implements JsonParser {

    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is not a PatchEcInfo.
        readJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
    }

    public static void readJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        // A null object leaves the model untouched, so its fields keep whatever values they
        // already held.
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null, which is stored as empty
        patchEcInfo.strongStyleItemId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        // Each remaining string follows the same pattern: optString gives an empty string for a
        // missing key, and the follow-up check maps a JSON null to empty too, so none of these
        // fields is left null after a read.
        patchEcInfo.strongStylePicUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt returns 0 for a missing key or a value that cannot be read as a number, and 0 is
        // also the value writeJson treats as unset.
        patchEcInfo.platformTypeCode = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        // When no target is passed a new object is made; otherwise keys are added to the caller's
        // object and that same object is returned, so keys with other names are kept.
        if (json == null) {
            json = new JSONObject();
        }
        String strongStyleItemId = patchEcInfo.strongStyleItemId;
        // Null and empty strings are skipped, since readJson would restore either as an empty
        // string; for example a model with only linkCode set produces an object holding just that
        // one key. A field holding the text "null" is written out but reads back as empty.
        if (strongStyleItemId != null && !strongStyleItemId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.strongStyleItemId);
        }
        String strongStylePicUrl = patchEcInfo.strongStylePicUrl;
        if (strongStylePicUrl != null && !strongStylePicUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.strongStylePicUrl);
        }
        String strongStyleItemUrl = patchEcInfo.strongStyleItemUrl;
        if (strongStyleItemUrl != null && !strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.strongStyleItemUrl);
        }
        String strongStyleItemPrice = patchEcInfo.strongStyleItemPrice;
        if (strongStyleItemPrice != null && !strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.strongStyleItemPrice);
        }
        String strongStylePriceAfterComm = patchEcInfo.strongStylePriceAfterComm;
        if (strongStylePriceAfterComm != null && !strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.strongStylePriceAfterComm);
        }
        String strongStyleUserCommAmountBuying = patchEcInfo.strongStyleUserCommAmountBuying;
        if (strongStyleUserCommAmountBuying != null && !strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String strongStyleUserCommAmountSharing = patchEcInfo.strongStyleUserCommAmountSharing;
        if (strongStyleUserCommAmountSharing != null && !strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String nebulaKwaiLink = patchEcInfo.nebulaKwaiLink;
        if (nebulaKwaiLink != null && !nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.nebulaKwaiLink);
        }
        String linkCode = patchEcInfo.linkCode;
        if (linkCode != null && !linkCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), patchEcInfo.linkCode);
        }
        int platformTypeCode = patchEcInfo.platformTypeCode;
        // 0 is skipped for the same reason: the absent key reads back as 0 through optInt.
        if (platformTypeCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), platformTypeCode);
        }
        return json;
    }
}
