/*
 * Converts a StepInfo's three integer step counts between the model and a JSONObject;
 * ModelHolderRegistry maps StepInfo.class to this parser. fromJson and toJson cast the model to
 * StepInfo, which throws ClassCastException for any other type, and delegate to the static
 * parseJson and writeJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.step.StepInfo;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TripleIntHolder implements JsonParser {

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        parseJson((StepInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((StepInfo) model, json);
    }

    public static void parseJson(StepInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each missing or non-numeric key reads as 0 through optInt.
        object.stepOne = json.optInt(StringDecoder.decode(""));
        object.stepTwo = json.optInt(StringDecoder.decode(""));
        object.stepThree = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeJson(StepInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts are skipped; for stepOne=3, stepTwo=0, stepThree=5 the output holds two
        // keys, and parsing it back gives stepTwo 0 again, so the round trip holds.
        if (object.stepOne != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.stepOne);
        }
        if (object.stepTwo != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.stepTwo);
        }
        if (object.stepThree != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), object.stepThree);
        }
        return json;
    }
}
