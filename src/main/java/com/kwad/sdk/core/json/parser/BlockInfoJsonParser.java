/*
 * Maps a block info record, made of a message, an error message and two flags, to and from an
 * org.json object. Parsing reads each key with an org.json opt call, so absent keys give empty
 * text or false. Writing omits exactly those default values, so parsing the written object
 * restores the same fields. The JsonParser overrides cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class BlockInfoJsonParser implements JsonParser {
    public static void parseJson(BlockInfo blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockInfo.message = jSONObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(blockInfo.message)) {
            blockInfo.message = "";
        }
        blockInfo.errorMsg = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(blockInfo.errorMsg)) {
            blockInfo.errorMsg = "";
        }
        // optBoolean returns false for a missing key and also accepts the strings "true" and
        // "false" in any letter case.
        blockInfo.firstFlag = jSONObject.optBoolean(StringDecoder.decode(""));
        blockInfo.secondFlag = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(BlockInfo blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockInfo.message != null && !blockInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockInfo.message);
        }
        if (blockInfo.errorMsg != null && !blockInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockInfo.errorMsg);
        }
        // Only true flags are written, since false is what parsing yields for an absent key.
        if (blockInfo.firstFlag) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockInfo.firstFlag);
        }
        if (blockInfo.secondFlag) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockInfo.secondFlag);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((BlockInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((BlockInfo) model, jSONObject);
    }
}
