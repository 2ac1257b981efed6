/*
 * Converts a ClassFieldInfo to and from a JSONObject, including its list of annotation strings and
 * its nested ClassFieldInfo children. parseJson and toJson cast the JsonModel and forward it to
 * the static parseFields and toJsonFields. Text fields read as empty when missing and are skipped
 * when empty on write. The two lists are always rebuilt on read and always passed on when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.field.model.ClassFieldInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ClassFieldInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ClassFieldInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((ClassFieldInfo) jsonModel, json);
    }

    /**
     * Returns at once on a null json and leaves both lists as they were; otherwise each string
     * field is overwritten and each list is replaced.
     */
    public static void parseFields(ClassFieldInfo classFieldInfo, JSONObject json) {
        if (json == null) return;
        classFieldInfo.typeName = json.optString(StringDecoder.ReadyListener(""));
        // A JSON null comes back from optString as the text "null", so it is mapped to "" the same
        // way as a missing key.
        if (JSONObject.NULL.toString().equals(classFieldInfo.typeName)) {
            classFieldInfo.typeName = "";
        }
        classFieldInfo.packageName = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(classFieldInfo.packageName)) {
            classFieldInfo.packageName = "";
        }
        classFieldInfo.description = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(classFieldInfo.description)) {
            classFieldInfo.description = "";
        }
        // A fresh list replaces any previous one, so a missing or non-array value leaves an empty
        // list rather than null or old entries.
        classFieldInfo.annotations = new ArrayList<String>();
        JSONArray annotationArray = json.optJSONArray(StringDecoder.ReadyListener(""));
        if (annotationArray != null) {
            for (int i = 0; i < annotationArray.length(); i++) {
                // Each element is cast straight to String, so a number or a JSON null in the array
                // throws ClassCastException and the fields after it stay unset.
                classFieldInfo.annotations.add((String) annotationArray.opt(i));
            }
        }
        classFieldInfo.fieldName = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(classFieldInfo.fieldName)) {
            classFieldInfo.fieldName = "";
        }
        classFieldInfo.className = json.optString(StringDecoder.ReadyListener(""));
        if (JSONObject.NULL.toString().equals(classFieldInfo.className)) {
            classFieldInfo.className = "";
        }
        classFieldInfo.fieldInfos = new ArrayList<ClassFieldInfo>();
        JSONArray fieldInfoArray = json.optJSONArray(StringDecoder.ReadyListener(""));
        if (fieldInfoArray != null) {
            // Each element gets its own new ClassFieldInfo, filled by that object's parseJson and
            // appended in array order; optJSONObject passes null for an element that is not an
            // object.
            for (int j = 0; j < fieldInfoArray.length(); j++) {
                ClassFieldInfo fieldInfo = new ClassFieldInfo();
                fieldInfo.parseJson(fieldInfoArray.optJSONObject(j));
                classFieldInfo.fieldInfos.add(fieldInfo);
            }
        }
    }

    /**
     * Adds to the given json, or to a new object when it is null, and returns it.
     */
    public static JSONObject toJsonFields(ClassFieldInfo classFieldInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (classFieldInfo.typeName != null && !classFieldInfo.typeName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), classFieldInfo.typeName);
        }
        if (classFieldInfo.packageName != null && !classFieldInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), classFieldInfo.packageName);
        }
        if (classFieldInfo.description != null && !classFieldInfo.description.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), classFieldInfo.description);
        }
        // Unlike the string fields, annotations goes to JsonUtils.putValue with no null or empty
        // check, whatever it holds.
        JsonUtils.putValue(json, StringDecoder.ReadyListener(""), classFieldInfo.annotations);
        if (classFieldInfo.fieldName != null && !classFieldInfo.fieldName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), classFieldInfo.fieldName);
        }
        if (classFieldInfo.className != null && !classFieldInfo.className.equals("")) {
            JsonUtils.putValue(json, StringDecoder.ReadyListener(""), classFieldInfo.className);
        }
        // fieldInfos is also handed to JsonUtils.putValue without a check, whether it is empty or
        // not.
        JsonUtils.putValue(json, StringDecoder.ReadyListener(""), classFieldInfo.fieldInfos);
        return json;
    }
}
