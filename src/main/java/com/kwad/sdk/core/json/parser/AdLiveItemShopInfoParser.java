/*
 * Maps an AdLiveItemShopInfo, which holds an int status and three strings, to and from a
 * JSONObject under keys from StringDecoder.decode. The JsonParser instance methods cast and
 * delegate to the static overloads. fromJson turns the "null" text from JSON nulls into empty
 * strings. toJson skips a zero status and any null or empty string, which fromJson reads back as 0
 * and "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener.AdLiveItemShopInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdLiveItemShopInfoParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdLiveItemShopInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdLiveItemShopInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise all four fields are overwritten, and
     * missing keys give 0 or "".
     */
    public static void fromJson(AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLiveItemShopInfo.status = jsonObject.optInt(StringDecoder.decode(""));
        adLiveItemShopInfo.title = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null comes back from optString as the text "null". Resetting it to "" here, and
        // for url and price, keeps null and missing the same.
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        adLiveItemShopInfo.price = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    /**
     * Fills the given object, or a new one if null, and returns it.
     */
    public static JSONObject toJson(AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status of 0 is omitted because optInt restores 0 for a missing key.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLiveItemShopInfo.status);
        }
        String title = adLiveItemShopInfo.title;
        // Null and "" are both omitted, so a null title returns as "" after writing and reading
        // again.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLiveItemShopInfo.price);
        }
        return jsonObject;
    }
}
