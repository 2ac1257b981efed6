/*
 * Copies an AdInteractionInfo to and from a JSONObject, field by field, under keys produced by
 * StringDecoder.decode. The two instance methods meet the JsonParser contract by casting the
 * generic JsonModel and handing off to the static overloads, which do the work. Reading fills the
 * scalar fields with optInt, optBoolean and optLong and builds four fresh nested models that each
 * parse their own sub-object. Writing mirrors this and sends the nested models through
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdInteractionInfoParser implements JsonParser {
    /**
     * The cast means any JsonModel that is not an AdInteractionInfo throws ClassCastException
     * here; toJson below works the same way.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdInteractionInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInteractionInfo) jsonModel, jsonObject);
    }

    /**
     * A null JSONObject returns at once and leaves every field as it was. Otherwise every field is
     * overwritten: a missing key gives 0 or false, or the supplied fallback for the three fields
     * that pass one.
     */
    public static void fromJson(AdInteractionInfo adInteractionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = jsonObject.optInt(StringDecoder.decode(""));
        // The fallback is parsed from a decoded string on every call, so a string that is not a
        // valid integer would throw NumberFormatException instead of falling back.
        adInteractionInfo.interactivityDefaultStyle = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adInteractionInfo.isMediaDisable = jsonObject.optBoolean(StringDecoder.decode(""));
        adInteractionInfo.switchDefaultTime = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        // Each nested model is replaced by a new instance before parsing, even when its key is
        // absent, so no state from an earlier parse is carried over.
        adInteractionInfo.shakeInfo = new ShakeInfo();
        adInteractionInfo.shakeInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        adInteractionInfo.rotateInfo = new RotateInfo();
        adInteractionInfo.rotateInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        adInteractionInfo.slideInfo = new SplashSlideInfo();
        adInteractionInfo.slideInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        adInteractionInfo.splashActionBarInfo = new SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
        adInteractionInfo.tkDefaultTimeout = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
    }

    /**
     * Fills the given object in place, or a new one when null is passed, and returns it so calls
     * can be chained.
     */
    public static JSONObject toJson(AdInteractionInfo adInteractionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only interactiveStyle and isMediaDisable are skipped at their defaults (0 and false).
        // fromJson reads an absent key back as those same values, so a round trip keeps them. The
        // other scalars and the four models are always written.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adInteractionInfo.interactiveStyle);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adInteractionInfo.switchDefaultTime);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), adInteractionInfo.shakeInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), adInteractionInfo.rotateInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), adInteractionInfo.slideInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(""), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adInteractionInfo.tkDefaultTimeout);
        return jsonObject;
    }
}
