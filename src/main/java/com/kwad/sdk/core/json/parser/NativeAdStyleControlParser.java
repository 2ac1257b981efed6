/*
 * Reads and writes the single enableShake flag of NativeAdStyleControl; parseJson and toJson cast
 * the generic model and delegate to the static readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class NativeAdStyleControlParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    /**
     * Null JSON is ignored. A missing key, or a value optBoolean can't convert, becomes false and
     * overwrites any earlier true.
     */
    public static void readFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        nativeAdStyleControl.enableShake = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    /**
     * False is omitted because reading restores it as the default. A null target is replaced by a
     * new object, which is returned.
     */
    public static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), nativeAdStyleControl.enableShake);
        }
        return jSONObject;
    }
}
