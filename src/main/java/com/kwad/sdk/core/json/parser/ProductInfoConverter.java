package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ProductInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdProductInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdProductInfo) model, json);
    }

    public static void parseJson(AdProductInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.icon = json.optString(StringDecoder.decode(""));
        // optString returns the text of JSONObject.NULL for a JSON null. This check, repeated
        // after each text field, maps that to an empty string, so a null value and a missing key
        // both give "".
        if (JSONObject.NULL.toString().equals(model.icon)) {
            model.icon = "";
        }
        model.name = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.name)) {
            model.name = "";
        }
        model.price = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.price)) {
            model.price = "";
        }
        model.originPrice = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.originPrice)) {
            model.originPrice = "";
        }
        // Each array slot adds one CouponInfo, so the list mirrors the array length, and a missing
        // array leaves an empty list.
        model.couponList = new ArrayList<CouponInfo>();
        JSONArray couponListArray = json.optJSONArray(StringDecoder.decode(""));
        if (couponListArray != null) {
            for (int i = 0; i < couponListArray.length(); i++) {
                CouponInfo couponListItem = new CouponInfo();
                couponListItem.parseJson(couponListArray.optJSONObject(i));
                model.couponList.add(couponListItem);
            }
        }
        model.volume = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.volume)) {
            model.volume = "";
        }
        model.rating = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.rating)) {
            model.rating = "";
        }
        // Created even when the key is absent, in which case its own parseJson receives null from
        // optJSONObject.
        model.seckillInfo = new AdProductInfo.SpikeInfo();
        model.seckillInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(AdProductInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.icon != null
            && !model.icon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.icon);
        }
        if (model.name != null
            && !model.name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.name);
        }
        if (model.price != null
            && !model.price.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.price);
        }
        if (model.originPrice != null
            && !model.originPrice.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.originPrice);
        }
        // Written unconditionally, unlike the text fields, so an empty or null list is still
        // handed to putValue.
        JsonUtils.putValue(json, StringDecoder.decode(""),
            model.couponList);
        if (model.volume != null
            && !model.volume.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.volume);
        }
        if (model.rating != null
            && !model.rating.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""),
                model.rating);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""),
            model.seckillInfo);
        return json;
    }
}
