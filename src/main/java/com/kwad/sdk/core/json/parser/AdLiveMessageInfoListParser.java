/*
 * Converts an AdLiveMessageInfoList to and from a JSONObject whose single array, under a key from
 * StringDecoder.decode, holds the message items. Reading builds one AdLiveMessageItemInfo for each
 * array entry and lets that item parse its own object. Writing hands the whole list to
 * JsonUtils.putValue. The instance methods only cast and delegate to the static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdLiveMessageInfoListParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdLiveMessageInfoList) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdLiveMessageInfoList) jsonModel, jsonObject);
    }

    /**
     * When the object is null the list is not touched. Otherwise the list is always replaced, so a
     * missing or non-array key leaves an empty list, not null.
     */
    public static void fromJson(AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (jsonArray != null) {
            // Each index adds exactly one item. A three-entry array gives a three-item list,
            // counting entries that are not objects, for which optJSONObject returns null.
            for (int i = 0; i < jsonArray.length(); i++) {
                AdLiveMessageItemInfo adLiveMessageItemInfo = new AdLiveMessageItemInfo();
                adLiveMessageItemInfo.parseJson(jsonArray.optJSONObject(i));
                adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageItemInfo);
            }
        }
    }

    /**
     * The list is written even when empty, into the given object or a new one, and that object is
     * returned.
     */
    public static JSONObject toJson(AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adLiveMessageInfoList.adLiveMessageInfos);
        return jsonObject;
    }
}
