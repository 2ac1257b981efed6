/*
 * Moves a block-event record (first time, repeat count, flag, stack text, duration) between
 * BlockEvent.BlockInfo and a JSONObject. The instance methods cast the model and delegate to the
 * static fromJson and toJsonObject, which use one key per field. Writing skips zero, false and
 * empty values, and parsing turns absent keys back into those defaults, so a round trip keeps the
 * record.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class BlockEventInfoConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((BlockEvent.BlockInfo) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((BlockEvent.BlockInfo) model, jsonobject);
  }

  public static void fromJson(BlockEvent.BlockInfo blockeventEntry, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    blockeventEntry.firstTime = jsonobject.optLong(StringDecoder.decode(""));
    // The count alone has an explicit fallback, built with new Integer from a decoded string on
    // every call and used when the key is missing or not numeric.
    blockeventEntry.repeatCount = jsonobject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
    blockeventEntry.flag = jsonobject.optBoolean(StringDecoder.decode(""));
    blockeventEntry.stack = jsonobject.optString(StringDecoder.decode(""));
    // A JSON null reads as the text "null", which is cleared to empty here.
    if (JSONObject.NULL.toString().equals(blockeventEntry.stack)) {
      blockeventEntry.stack = "";
    }
    blockeventEntry.duration = jsonobject.optLong(StringDecoder.decode(""));
  }

  public static JSONObject toJsonObject(BlockEvent.BlockInfo blockeventEntry, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    if (blockeventEntry.firstTime != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), blockeventEntry.firstTime);
    }
    // The count is written even at zero, so parsing this output never falls back.
    JsonUtils.putValue(jsonobject, StringDecoder.decode(""), blockeventEntry.repeatCount);
    if (blockeventEntry.flag) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), blockeventEntry.flag);
    }
    if (blockeventEntry.stack != null && !blockeventEntry.stack.equals("")) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), blockeventEntry.stack);
    }
    if (blockeventEntry.duration != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), blockeventEntry.duration);
    }
    return jsonobject;
  }
}
