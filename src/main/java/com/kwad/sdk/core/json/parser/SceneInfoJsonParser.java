/*
 * Converts a SceneInfo to and from a JSONObject: a scene id string plus a list of ApkInfo entries.
 * ApkInfo parses each entry itself from one element of a JSON array. An empty scene id is left out
 * on write, while the list is always passed to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.scene.data.ApkInfo;
import com.kwad.sdk.scene.data.SceneInfo;
import com.kwad.sdk.utils.JsonUtils;

import li.protect.strings.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneInfoJsonParser implements JsonParser {
    public static void parseFields(SceneInfo sceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        sceneInfo.sceneId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneInfo.sceneId)) {
            sceneInfo.sceneId = "";
        }
        // The list is replaced before the array is checked. After any parse with a non-null
        // object, apkInfoList is an empty list rather than null, even when the key is missing or
        // holds a non-array.
        sceneInfo.apkInfoList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ApkInfo apkInfo = new ApkInfo();
                // optJSONObject gives null for an element that is not an object, but an ApkInfo is
                // still created and added for it, so one ApkInfo is added for each array element.
                apkInfo.parseJson(optJSONArray.optJSONObject(i));
                sceneInfo.apkInfoList.add(apkInfo);
            }
        }
    }

    public static JSONObject writeFields(SceneInfo sceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String sceneId = sceneInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneInfo.sceneId);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), sceneInfo.apkInfoList);
        return jSONObject;
    }

    @Override
    public final void parseFields(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((SceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SceneInfo) jsonModel, jSONObject);
    }
}
