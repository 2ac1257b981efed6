/*
 * Maps a RangerItemListData to and from a JSONObject. The interface methods cast the model and
 * delegate to static fromJson and toJson, which read or write a count and a list of KeyValueInfo
 * entries, each under a key from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.data.model.KeyValueInfo;
import com.kwad.sdk.ranger.data.model.RangerItemListData;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        // A model of any other class fails here with ClassCastException.
        fromJson((RangerItemListData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RangerItemListData) model, json);
    }

    public static void fromJson(RangerItemListData type, JSONObject json) {
        if (json == null) {
            return;
        }
        type.totalCount = json.optInt(StringDecoder.decode(""));
        // The list is replaced before the array lookup, so after any non-null parse it is
        // non-null, and it is empty when the array is absent.
        type.itemList = new ArrayList();
        JSONArray itemListArray = json.optJSONArray(StringDecoder.decode(""));
        if (itemListArray != null) {
            for (int i = 0; i < itemListArray.length(); i++) {
                KeyValueInfo item = new KeyValueInfo();
                item.parseJson(itemListArray.optJSONObject(i));
                type.itemList.add(item);
            }
        }
    }

    public static JSONObject toJson(RangerItemListData type, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero, which optInt also yields for a missing key, is left out, while the list below is
        // written even when it is empty.
        if (type.totalCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), type.totalCount);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), type.itemList);
        return json;
    }
}
