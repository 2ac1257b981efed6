/*
 * Maps an AdLiveMessageItemInfo, with its userName and content strings, to and from a JSONObject
 * under keys from StringDecoder.decode. This is the per-item parser whose model the message-list
 * parser fills for each array entry. The JsonParser instance methods cast and delegate to the
 * static overloads. Reading maps JSON nulls to empty strings. Writing leaves out null or empty
 * strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdLiveMessageItemInfoParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdLiveMessageItemInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdLiveMessageItemInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves both fields unchanged. Otherwise a missing key sets the field to ""
     * through optString.
     */
    public static void fromJson(AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLiveMessageItemInfo.userName = jsonObject.optString(StringDecoder.decode(""));
        // optString gives the text "null" for a JSON null, so it is replaced by "" here and for
        // content below.
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    /**
     * Fills the given object, or a new one when null, and returns it.
     */
    public static JSONObject toJson(AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String userName = adLiveMessageItemInfo.userName;
        // Null and "" are skipped alike. Reading back gives "" in both cases, so an item with no
        // userName round-trips to an empty userName.
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLiveMessageItemInfo.userName);
        }
        String content = adLiveMessageItemInfo.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLiveMessageItemInfo.content);
        }
        return jsonObject;
    }
}
