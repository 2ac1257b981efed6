/*
 * Copies a CrashConfig's three string lists and its sampling rate to and from a JSONObject,
 * through static methods that the interface methods cast and call. Unlike the coupon and handler
 * parsers, serializing writes all four values without skipping defaults.
 */
package com.kwad.sdk.core.json.parser;

import static li.protect.strings.runtime.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCrashConfig((CrashConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCrashConfigJson((CrashConfig) jsonModel, jsonObject);
    }

    public static void parseCrashConfig(CrashConfig config, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each list is replaced by a new ArrayList even when its key is absent. A parsed config
        // therefore has empty lists, never null ones, and keeps none of its old entries.
        config.whitelist = new ArrayList();
        JSONArray whitelistArray = jsonObject.optJSONArray(decode(""));
        if (whitelistArray != null) {
            for (int i = 0; i < whitelistArray.length(); i++) {
                // Every element must be a JSON string, because the cast throws ClassCastException
                // on a number, an object or a JSON null element.
                config.whitelist.add((String) whitelistArray.opt(i));
            }
        }
        config.blacklist = new ArrayList();
        JSONArray blacklistArray = jsonObject.optJSONArray(decode(""));
        if (blacklistArray != null) {
            for (int i2 = 0; i2 < blacklistArray.length(); i2++) {
                config.blacklist.add((String) blacklistArray.opt(i2));
            }
        }
        config.ignoreList = new ArrayList();
        JSONArray ignoreArray = jsonObject.optJSONArray(decode(""));
        if (ignoreArray != null) {
            for (int i3 = 0; i3 < ignoreArray.length(); i3++) {
                config.ignoreList.add((String) ignoreArray.opt(i3));
            }
        }
        // When the key is missing or not numeric, optDouble returns the fallback, which is parsed
        // from a decoded string on every call.
        config.sampleRate = jsonObject.optDouble(decode(""), new Double(decode("")).doubleValue());
    }

    public static JSONObject toCrashConfigJson(CrashConfig config, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // These are written with no empty or zero check, so empty lists and a zero rate still
        // produce keys.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), config.whitelist);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), config.blacklist);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), config.ignoreList);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, decode(""), config.sampleRate);
        return jsonObject;
    }
}
