/*
 * Maps an AdRequestModel to and from a flat JSONObject with one key per field, and each key comes
 * from StringDecoder.decode at the point of use. The JsonModel overloads cast and forward to the
 * static parseJson and toJson. Reading fills every field: absent or JSON-null strings become "",
 * and absent numbers become 0. Writing emits only strings that are non-empty and numbers that are
 * non-zero, so default values vanish on a round trip. The array field is the one value written
 * with no check. Fields are read and written in the same order. A field added to the model needs a
 * read here and a write there that use the same decoded key, or it will not survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

/**
 * The class has no fields, so one instance can serve any number of calls.
 */
public final class RequestModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adRequestModel, JSONObject jsonObject) {
        // An argument that is not an AdRequestModel throws ClassCastException before any field is
        // read.
        parseJson((AdRequestModel)adRequestModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adRequestModel, JSONObject jsonObject) {
        // When the caller passes a non-null object, that same object is returned.
        return toJson((AdRequestModel)adRequestModel, jsonObject);
    }

    // A JSON null read through optString comes back as "null"; such values are stored as "".
    public static void parseJson(AdRequestModel adRequestModel, JSONObject jSONObject) {
        // With a null object nothing is assigned and the model keeps its earlier values. Otherwise
        // every field is overwritten, including fields whose key is absent, so values already in
        // the model are replaced rather than merged.
        if (jSONObject != null) {
            // optString returns "" for a missing key and gives a non-string value as its text, so
            // a stored number 12 arrives as "12".
            adRequestModel.stringField1 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField1)) {
                adRequestModel.stringField1 = "";
            }
            adRequestModel.stringField2 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField2)) {
                adRequestModel.stringField2 = "";
            }
            adRequestModel.stringField3 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField3)) {
                adRequestModel.stringField3 = "";
            }
            adRequestModel.stringField4 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField4)) {
                adRequestModel.stringField4 = "";
            }
            adRequestModel.stringField5 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField5)) {
                adRequestModel.stringField5 = "";
            }
            adRequestModel.stringField6 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField6)) {
                adRequestModel.stringField6 = "";
            }
            adRequestModel.stringField7 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField7)) {
                adRequestModel.stringField7 = "";
            }
            adRequestModel.stringField8 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField8)) {
                adRequestModel.stringField8 = "";
            }
            // optInt returns 0 for a missing key or a value that is not a number. A numeric string
            // such as "42" is read as 42, and a double such as 3.9 is cut to 3.
            adRequestModel.intField1 = jSONObject.optInt(StringDecoder.decode(""));
            adRequestModel.intField2 = jSONObject.optInt(StringDecoder.decode(""));
            // The string and number reads are mixed in one sequence. Each assignment stands alone,
            // so the order has no effect on the result.
            adRequestModel.stringField9 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField9)) {
                adRequestModel.stringField9 = "";
            }
            adRequestModel.stringField10 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField10)) {
                adRequestModel.stringField10 = "";
            }
            // After parsing, a stored 0 cannot be told apart from an absent key, and toJson later
            // omits both in the same way.
            adRequestModel.intField3 = jSONObject.optInt(StringDecoder.decode(""));
            adRequestModel.intField4 = jSONObject.optInt(StringDecoder.decode(""));
            adRequestModel.intField5 = jSONObject.optInt(StringDecoder.decode(""));
            adRequestModel.intField6 = jSONObject.optInt(StringDecoder.decode(""));
            // This read follows the same null rule as the first string: a JSON null arrives as
            // "null" and is turned into "".
            adRequestModel.stringField11 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField11)) {
                adRequestModel.stringField11 = "";
            }
            adRequestModel.stringField12 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField12)) {
                adRequestModel.stringField12 = "";
            }
            adRequestModel.stringField13 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField13)) {
                adRequestModel.stringField13 = "";
            }
            // A value too large for an int is narrowed by optInt rather than rejected. Use a long
            // field if the wider range matters.
            adRequestModel.intField7 = jSONObject.optInt(StringDecoder.decode(""));
            adRequestModel.stringField14 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField14)) {
                adRequestModel.stringField14 = "";
            }
            adRequestModel.stringField15 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField15)) {
                adRequestModel.stringField15 = "";
            }
            adRequestModel.stringField16 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField16)) {
                adRequestModel.stringField16 = "";
            }
            adRequestModel.stringField17 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField17)) {
                adRequestModel.stringField17 = "";
            }
            // optJSONArray returns null when the key is missing or the value is not an array. This
            // field can therefore be null after parsing, unlike any of the string fields.
            adRequestModel.jsonArrayField = jSONObject.optJSONArray(StringDecoder.decode(""));
            adRequestModel.stringField18 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField18)) {
                adRequestModel.stringField18 = "";
            }
            // A boolean value under this key is not a number, so optInt gives 0 for it.
            adRequestModel.intField8 = jSONObject.optInt(StringDecoder.decode(""));
            adRequestModel.stringField19 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField19)) {
                adRequestModel.stringField19 = "";
            }
            adRequestModel.stringField20 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField20)) {
                adRequestModel.stringField20 = "";
            }
            adRequestModel.stringField21 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField21)) {
                adRequestModel.stringField21 = "";
            }
            // optLong reads the full 64-bit range and returns 0L when the key is missing. A
            // numeric string such as "1700" is parsed as a number.
            adRequestModel.longField1 = jSONObject.optLong(StringDecoder.decode(""));
            // The last two reads follow the same pattern. Any field added after them also needs
            // the "null" check if it is a string.
            adRequestModel.stringField22 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField22)) {
                adRequestModel.stringField22 = "";
            }
            adRequestModel.stringField23 = jSONObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(adRequestModel.stringField23)) {
                adRequestModel.stringField23 = "";
            }
        }
    }

    /**
     * Fills the object passed in, or a new one when that is null, and returns it. Callers can
     * therefore add these keys to an object they have already built. The model must be non-null,
     * because every branch reads its fields.
     */
    public static JSONObject toJson(AdRequestModel adRequestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A string is written only when it is non-null and non-empty. The "" that parseJson stores
        // for a JSON null or a missing key is therefore left out of the output.
        if (!(adRequestModel.stringField1 == null || adRequestModel.stringField1.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField1);
        }
        if (!(adRequestModel.stringField2 == null || adRequestModel.stringField2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField2);
        }
        if (!(adRequestModel.stringField3 == null || adRequestModel.stringField3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField3);
        }
        if (!(adRequestModel.stringField4 == null || adRequestModel.stringField4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField4);
        }
        if (!(adRequestModel.stringField5 == null || adRequestModel.stringField5.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField5);
        }
        if (!(adRequestModel.stringField6 == null || adRequestModel.stringField6.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField6);
        }
        if (!(adRequestModel.stringField7 == null || adRequestModel.stringField7.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField7);
        }
        if (!(adRequestModel.stringField8 == null || adRequestModel.stringField8.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField8);
        }
        // Zero ints are omitted, so a real value of 0 is sent the same way as an unset one, as an
        // absent key. Negative values such as -1 pass the test and are written.
        if (adRequestModel.intField1 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField1);
        }
        if (adRequestModel.intField2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField2);
        }
        if (!(adRequestModel.stringField9 == null || adRequestModel.stringField9.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField9);
        }
        if (!(adRequestModel.stringField10 == null || adRequestModel.stringField10.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField10);
        }
        // Four ints in a row go through the same zero test. Each decides on its own whether its
        // key appears.
        if (adRequestModel.intField3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField3);
        }
        if (adRequestModel.intField4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField4);
        }
        if (adRequestModel.intField5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField5);
        }
        if (adRequestModel.intField6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField6);
        }
        if (!(adRequestModel.stringField11 == null || adRequestModel.stringField11.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField11);
        }
        if (!(adRequestModel.stringField12 == null || adRequestModel.stringField12.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField12);
        }
        if (!(adRequestModel.stringField13 == null || adRequestModel.stringField13.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField13);
        }
        // A value narrowed during parsing is written back in its narrowed form, not as the
        // original number.
        if (adRequestModel.intField7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField7);
        }
        if (!(adRequestModel.stringField14 == null || adRequestModel.stringField14.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField14);
        }
        if (!(adRequestModel.stringField15 == null || adRequestModel.stringField15.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField15);
        }
        if (!(adRequestModel.stringField16 == null || adRequestModel.stringField16.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField16);
        }
        if (!(adRequestModel.stringField17 == null || adRequestModel.stringField17.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField17);
        }
        // Unlike every other field, the array is passed on with no null or emptiness check. What
        // happens to a null array is therefore left to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.jsonArrayField);
        if (!(adRequestModel.stringField18 == null || adRequestModel.stringField18.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField18);
        }
        // Same zero test as the other ints: 0 is omitted and any other value, such as 7, is
        // written.
        if (adRequestModel.intField8 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.intField8);
        }
        if (!(adRequestModel.stringField19 == null || adRequestModel.stringField19.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField19);
        }
        if (!(adRequestModel.stringField20 == null || adRequestModel.stringField20.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField20);
        }
        if (!(adRequestModel.stringField21 == null || adRequestModel.stringField21.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField21);
        }
        // The long uses the same zero test: 0L is omitted and 1L is written.
        if (adRequestModel.longField1 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.longField1);
        }
        if (!(adRequestModel.stringField22 == null || adRequestModel.stringField22.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField22);
        }
        if (!(adRequestModel.stringField23 == null || adRequestModel.stringField23.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adRequestModel.stringField23);
        }
        // The result holds only the keys that passed their tests, plus the array key, whose
        // handling depends on JsonUtils.putValue when the array is null.
        return jSONObject;
    }
}
