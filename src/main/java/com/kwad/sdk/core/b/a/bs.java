/*
 * Maps the fields of a b report object to and from a JSONObject, one JSON key per field, with
 * every key produced at run time by StringDecoder.decode. parseJson reads each field with the
 * org.json opt getters, so an absent key leaves the field at 0, 0L or the empty string instead of
 * throwing. toJson writes only fields that are non-zero or non-empty, so parsing its output
 * restores those defaults. The nested awK model is handed to its own parseJson and to
 * JsonUtils.putModel. The two overrides at the end let a generic JsonParser caller reach the typed
 * static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.y.a;
import com.kwad.sdk.core.report.y.b;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class bs implements JsonParser {

    /**
     * Fills info in place from json, field by field, and gives nothing back; each field is
     * assigned whether or not its key is present.
     */
    public static void parseJson(b info, JSONObject json) {
        // With a null json the method returns before any assignment, so info keeps all of its
        // previous values, including awK.
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric; 0 is also the value toJson
        // treats as "not set".
        info.awj = json.optInt(StringDecoder.decode(""));
        info.awk = json.optInt(StringDecoder.decode(""));
        info.ki = json.optInt(StringDecoder.decode(""));
        info.awl = json.optInt(StringDecoder.decode(""));
        info.awm = json.optInt(StringDecoder.decode(""));
        info.awn = json.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null", and this check resets that text to the
        // empty string. A real string value "null" is reset the same way, so it cannot survive a
        // round trip.
        if (JSONObject.NULL.toString().equals(info.awn)) {
            info.awn = "";
        }
        // Long-valued fields use optLong, so they can hold numbers beyond the int range; missing
        // keys give 0L.
        info.awo = json.optLong(StringDecoder.decode(""));
        info.awp = json.optInt(StringDecoder.decode(""));
        info.awq = json.optLong(StringDecoder.decode(""));
        info.adnType = json.optInt(StringDecoder.decode(""));
        info.adnName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.adnName)) {
            info.adnName = "";
        }
        info.awr = json.optInt(StringDecoder.decode(""));
        info.aws = json.optInt(StringDecoder.decode(""));
        info.WL = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.WL)) {
            info.WL = "";
        }
        info.awt = json.optInt(StringDecoder.decode(""));
        info.awu = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.awu)) {
            info.awu = "";
        }
        info.awv = json.optInt(StringDecoder.decode(""));
        info.downloadSource = json.optInt(StringDecoder.decode(""));
        info.aww = json.optInt(StringDecoder.decode(""));
        info.awx = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.awx)) {
            info.awx = "";
        }
        info.awy = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.awy)) {
            info.awy = "";
        }
        info.awz = json.optInt(StringDecoder.decode(""));
        info.auP = json.optInt(StringDecoder.decode(""));
        info.awA = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.awA)) {
            info.awA = "";
        }
        info.awB = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.awB)) {
            info.awB = "";
        }
        info.awC = json.optInt(StringDecoder.decode(""));
        info.awD = json.optInt(StringDecoder.decode(""));
        info.awE = json.optLong(StringDecoder.decode(""));
        info.Ll = json.optLong(StringDecoder.decode(""));
        info.awF = json.optLong(StringDecoder.decode(""));
        info.awG = json.optInt(StringDecoder.decode(""));
        info.awH = json.optInt(StringDecoder.decode(""));
        info.awI = json.optInt(StringDecoder.decode(""));
        info.awJ = json.optInt(StringDecoder.decode(""));
        // A new a instance replaces whatever awK held before, so awK is non-null after any call
        // that gets past the null check.
        info.awK = new a();
        // optJSONObject returns null when the key is absent or holds a non-object value; that null
        // is passed straight to the nested parseJson.
        info.awK.parseJson(json.optJSONObject(StringDecoder.decode("")));
        info.Oc = json.optInt(StringDecoder.decode(""));
        info.vB = json.optLong(StringDecoder.decode(""));
        info.awL = json.optInt(StringDecoder.decode(""));
        info.awM = json.optInt(StringDecoder.decode(""));
        info.awN = json.optInt(StringDecoder.decode(""));
        // kl is the only double field here; it is read with optDouble instead of the integer
        // getters.
        info.kl = json.optDouble(StringDecoder.decode(""));
        info.awO = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.awO)) {
            info.awO = "";
        }
        info.awP = json.optInt(StringDecoder.decode(""));
        info.awQ = json.optInt(StringDecoder.decode(""));
        info.adxResult = json.optInt(StringDecoder.decode(""));
        info.awR = json.optInt(StringDecoder.decode(""));
        info.awS = json.optInt(StringDecoder.decode(""));
        info.awT = json.optInt(StringDecoder.decode(""));
        info.awU = json.optInt(StringDecoder.decode(""));
        // awV is the last field read, matching the last key that toJson writes.
        info.awV = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.awV)) {
            info.awV = "";
        }
    }

    /**
     * Writes info into json and returns it; if json is null, a new JSONObject is created first and
     * returned.
     */
    public static JSONObject toJson(b info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each scalar field is skipped when it equals its type's default. For example, awj = 0
        // adds no key, and parseJson later reads the missing key back as 0. So a field that is
        // zero is never written at all, rather than being written as a 0.
        if (info.awj != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awj);
        }
        if (info.awk != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awk);
        }
        if (info.ki != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.ki);
        }
        if (info.awl != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awl);
        }
        if (info.awm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awm);
        }
        // The shared local text holds each string field in turn; a null or empty string adds no
        // key, which parseJson restores as the empty string.
        String text = info.awn;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awn);
        }
        if (info.awo != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awo);
        }
        if (info.awp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awp);
        }
        if (info.awq != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awq);
        }
        if (info.adnType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.adnType);
        }
        text = info.adnName;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.adnName);
        }
        if (info.awr != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awr);
        }
        if (info.aws != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.aws);
        }
        text = info.WL;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.WL);
        }
        if (info.awt != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awt);
        }
        text = info.awu;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awu);
        }
        if (info.awv != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awv);
        }
        if (info.downloadSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.downloadSource);
        }
        if (info.aww != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.aww);
        }
        text = info.awx;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awx);
        }
        text = info.awy;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awy);
        }
        if (info.awz != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awz);
        }
        if (info.auP != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.auP);
        }
        text = info.awA;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awA);
        }
        text = info.awB;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awB);
        }
        if (info.awC != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awC);
        }
        if (info.awD != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awD);
        }
        if (info.awE != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awE);
        }
        if (info.Ll != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.Ll);
        }
        if (info.awF != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awF);
        }
        if (info.awG != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awG);
        }
        if (info.awH != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awH);
        }
        if (info.awI != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awI);
        }
        if (info.awJ != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awJ);
        }
        // awK is passed to JsonUtils.putModel without the zero or empty check that guards every
        // other field.
        JsonUtils.putModel(json, StringDecoder.decode(""), info.awK);
        if (info.Oc != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.Oc);
        }
        if (info.vB != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.vB);
        }
        if (info.awL != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awL);
        }
        if (info.awM != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awM);
        }
        if (info.awN != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awN);
        }
        // A kl of exactly 0.0 is left out, in the same way as the integer zeros.
        if (info.kl != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.kl);
        }
        text = info.awO;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awO);
        }
        if (info.awP != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awP);
        }
        if (info.awQ != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awQ);
        }
        if (info.adxResult != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.adxResult);
        }
        if (info.awR != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awR);
        }
        if (info.awS != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awS);
        }
        if (info.awT != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awT);
        }
        if (info.awU != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awU);
        }
        text = info.awV;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.awV);
        }
        // The same json object is returned, now holding only the keys of fields that passed their
        // checks.
        return json;
    }

    /**
     * Generic entry point for JsonParser callers; it delegates to the typed static parseJson.
     */
    @Override
    public final void parseJson(JsonModel info, JSONObject json) {
        // The cast throws ClassCastException when info is a JsonModel of any type other than b. A
        // null info passes the cast and then fails on the first field access, but only if json is
        // non-null.
        parseJson((b) info, json);
    }

    /**
     * Generic entry point for serialisation through the JsonParser interface.
     */
    @Override
    public final JSONObject toJson(JsonModel info, JSONObject json) {
        // A null info here fails on the first field read, info.awj, whatever json is, because the
        // null check covers only json.
        return toJson((b) info, json);
    }
}
