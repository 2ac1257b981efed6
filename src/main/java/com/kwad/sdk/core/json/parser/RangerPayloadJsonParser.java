/*
 * Converts a RangerListItem to and from a JSONObject, covering its name, type, enabled flag and
 * value plus two nested models: a RangerPayloadItem and a child RangerListItem. The JsonParser
 * methods cast the model and delegate to parseFields and writeFields. The nested models are read
 * through their own parseJson and written with JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.model.RangerListItem;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RangerPayloadJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((RangerListItem) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((RangerListItem) model, jsonObject);
    }

    public static void parseFields(RangerListItem rangerListItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rangerListItem.name = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rangerListItem.name)) {
            rangerListItem.name = "";
        }
        rangerListItem.type = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rangerListItem.type)) {
            rangerListItem.type = "";
        }
        // optBoolean gives false for a missing key, and writeFields omits false, so the flag
        // round-trips.
        rangerListItem.enabled = jsonObject.optBoolean(StringDecoder.decode(""));
        rangerListItem.value = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rangerListItem.value)) {
            rangerListItem.value = "";
        }
        // New payload and child objects are created on every parse, even when their keys are
        // absent; in that case optJSONObject passes null to their parseJson.
        rangerListItem.payload = new RangerListItem.RangerPayloadItem();
        rangerListItem.payload.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        rangerListItem.child = new RangerListItem();
        rangerListItem.child.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    /**
     * Scalar fields that are null, an empty string or false are skipped. The returned object is
     * the one passed in, or a new one when that was null.
     */
    public static JSONObject writeFields(RangerListItem rangerListItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String name = rangerListItem.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rangerListItem.name);
        }
        String type = rangerListItem.type;
        if (type != null && !type.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rangerListItem.type);
        }
        if (rangerListItem.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rangerListItem.enabled);
        }
        String value = rangerListItem.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rangerListItem.value);
        }
        // The nested payload and child are written last, each under its own key, after the scalar
        // fields.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), rangerListItem.payload);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), rangerListItem.child);
        return jsonObject;
    }
}
