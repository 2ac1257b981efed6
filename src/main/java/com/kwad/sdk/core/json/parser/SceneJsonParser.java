/*
 * Converts a SceneImpl to and from a JSONObject: parseScene fills its numbers, strings and four
 * nested models from the object, and sceneToJson writes them back, with the JsonParser overrides
 * casting the model and delegating. Numbers and strings are written only when non-zero or
 * non-empty, and reading a missing key yields zero or an empty string, so defaults vanish from the
 * JSON yet come back unchanged after parsing. The nested models are handed to their own parseJson
 * on read and to JsonUtils.putJsonModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Casting throws ClassCastException when the model is not a SceneImpl.
        SceneJsonParser.parseScene((SceneImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SceneJsonParser.sceneToJson((SceneImpl) model, json);
    }

    public static void parseScene(SceneImpl sceneImpl, JSONObject json) {
        // A null object leaves every field, nested models included, as it was.
        if (json == null) {
            return;
        }
        // A fresh URLPackage replaces any earlier one before parsing, so nested state from a
        // previous parse is dropped even when the key is absent; the optJSONObject result passed
        // on may be null.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // Missing numeric keys read as 0, matching what sceneToJson omits.
        sceneImpl.posId = json.optLong(StringDecoder.decode(""));
        sceneImpl.entryScene = json.optLong(StringDecoder.decode(""));
        sceneImpl.adNum = json.optInt(StringDecoder.decode(""));
        sceneImpl.action = json.optInt(StringDecoder.decode(""));
        sceneImpl.width = json.optInt(StringDecoder.decode(""));
        sceneImpl.height = json.optInt(StringDecoder.decode(""));
        sceneImpl.adStyle = json.optInt(StringDecoder.decode(""));
        sceneImpl.screenOrientation = json.optInt(StringDecoder.decode(""));
        // The label, splash and native extras follow the same replace-then-parse order as the URL
        // package.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(json.optJSONObject(StringDecoder.decode("")));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(json.optJSONObject(StringDecoder.decode("")));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(json.optJSONObject(StringDecoder.decode("")));
        sceneImpl.promoteId = json.optString(StringDecoder.decode(""));
        // optString renders a JSON null as the text "null"; each string field folds that text, and
        // a genuine "null" string, to empty.
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        sceneImpl.userCommRateBuying = json.optLong(StringDecoder.decode(""));
        sceneImpl.userCommRateSharing = json.optLong(StringDecoder.decode(""));
        sceneImpl.backUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    public static JSONObject sceneToJson(SceneImpl sceneImpl, JSONObject json) {
        // With no target object a new one is made; otherwise keys are added to the caller's object
        // and that same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models are passed on without a null check; how a null model is handled is up to
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), sceneImpl.urlPackage);
        // A zero posId is skipped; e.g. a scene with only width 320 set yields just the width key
        // plus whatever the nested models produce.
        if (sceneImpl.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.screenOrientation);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), sceneImpl.mKsAdLabel);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), sceneImpl.splashExtraData);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), sceneImpl.nativeAdExtraData);
        // Null and empty strings are both skipped, so both read back as empty.
        if (!(sceneImpl.promoteId == null || sceneImpl.promoteId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.promoteId);
        }
        if (!(sceneImpl.comment == null || sceneImpl.comment.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.comment);
        }
        if (sceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.userCommRateSharing);
        }
        if (!(sceneImpl.backUrl == null || sceneImpl.backUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.backUrl);
        }
        if (!(sceneImpl.bidResponse == null || sceneImpl.bidResponse.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.bidResponse);
        }
        if (!(sceneImpl.bidResponseV2 == null || sceneImpl.bidResponseV2.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneImpl.bidResponseV2);
        }
        return json;
    }
}
