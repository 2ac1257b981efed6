/*
 * Converts an SdkVersionInfo (an int version code, a version string and a tag string) to and from
 * a JSONObject. The JsonParser overrides cast and delegate to the static methods. parseJson reads
 * each key with a 0 or "" default, and toJson writes only values that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.sdkinfo.model.SdkVersionInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((SdkVersionInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SdkVersionInfo) jsonModel, json);
    }

    public static void parseJson(SdkVersionInfo sdkVersionInfo, JSONObject json) {
        // A null object leaves the version fields untouched.
        if (json == null) {
            return;
        }
        // The encoded key passed to decode here is repeated in toJson, and the two must stay
        // identical or written version codes will not read back.
        sdkVersionInfo.sdkVersionCode = json.optInt(StringDecoder.decode("BRk="));
        sdkVersionInfo.sdkVersion = json.optString(StringDecoder.decode("Ehw="));
        // A JSON null for the version is stored as "" rather than the text "null".
        if (JSONObject.NULL.toString().equals(sdkVersionInfo.sdkVersion)) {
            sdkVersionInfo.sdkVersion = "";
        }
        sdkVersionInfo.sdkVersionTag = json.optString(StringDecoder.decode("EhpP"));
        if (JSONObject.NULL.toString().equals(sdkVersionInfo.sdkVersionTag)) {
            sdkVersionInfo.sdkVersionTag = "";
        }
    }

    public static JSONObject toJson(SdkVersionInfo sdkVersionInfo, JSONObject json) {
        // Writes into the caller's object when one is given, otherwise into a new one, and returns
        // whichever was used.
        JSONObject result = json == null ? new JSONObject() : json;
        int sdkVersionCode = sdkVersionInfo.sdkVersionCode;
        // A version code of 0 is left out, and reading it back with optInt restores 0.
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode("BRk="), sdkVersionCode);
        }
        String sdkVersion = sdkVersionInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("Ehw="), sdkVersionInfo.sdkVersion);
        }
        String sdkVersionTag = sdkVersionInfo.sdkVersionTag;
        if (sdkVersionTag != null && !sdkVersionTag.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode("EhpP"), sdkVersionInfo.sdkVersionTag);
        }
        return result;
    }
}
