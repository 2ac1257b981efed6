/*
 * Maps the cardSwitch flag and the showTime value of an AdMatrixInfo.InstalledActivateInfo to and
 * from JSON. The interface methods cast the model and delegate to the static helpers, which both
 * use the same decoded keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class InstalledActivateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, json);
    }

    /**
     * A null json leaves both fields as they were. Otherwise a missing key resets cardSwitch to
     * false and showTime to 0.
     */
    public static void parseFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        installedActivateInfo.cardSwitch = json.optBoolean(StringDecoder.decrypt(""));
        installedActivateInfo.showTime = json.optLong(StringDecoder.decrypt(""));
    }

    public static JSONObject toJsonFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean cardSwitch = installedActivateInfo.cardSwitch;
        // Only true and non-zero values are written, since parseFields restores the defaults for
        // absent keys.
        if (cardSwitch) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), cardSwitch);
        }
        long showTime = installedActivateInfo.showTime;
        if (showTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(""), showTime);
        }
        return json;
    }
}
