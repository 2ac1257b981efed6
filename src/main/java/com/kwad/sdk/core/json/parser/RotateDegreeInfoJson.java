/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, holding two ints (a rotation degree and a direction),
 * to and from a JSONObject. The JsonParser overrides cast and delegate to the static methods. The
 * reader defaults missing values to 0, and the writer skips zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class RotateDegreeInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    public static void parseJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        // A null object leaves both ints unchanged. RotateInfoJson can hand this a null when a
        // nested axis key is absent.
        if (json == null) {
            return;
        }
        rotateDegreeInfo.rotateDegree = json.optInt(StringDecoder.decode(""));
        rotateDegreeInfo.direction = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        int rotateDegree = rotateDegreeInfo.rotateDegree;
        // Zero is left out. For example, rotateDegree 0 with direction 2 produces an object
        // holding only the direction key.
        if (rotateDegree != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), rotateDegree);
        }
        int direction = rotateDegreeInfo.direction;
        if (direction != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), direction);
        }
        return result;
    }
}
