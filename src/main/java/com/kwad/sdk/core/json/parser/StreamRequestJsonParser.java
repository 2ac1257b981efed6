/*
 * Converts the four int stream fields of a RequestStreamModel (type, source, tag and index) to and
 * from JSON. The static methods do the mapping, and the JsonModel overrides cast and delegate to
 * them. Each field follows the same rule: 0 is omitted on write and is what a missing key yields
 * on read. A model with all four fields at 0 therefore serialises to an empty object, or leaves
 * the passed-in object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.stream.RequestStreamModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class StreamRequestJsonParser implements JsonParser {
  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((RequestStreamModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((RequestStreamModel) model, json);
  }

  public static void fromJson(final RequestStreamModel requestStreamModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    // Each optInt gives 0 for a missing or non-numeric value. A value such as 2.7 is truncated to
    // 2.
    requestStreamModel.streamType = json.optInt(StringFog.decrypt(""));
    requestStreamModel.streamSource = json.optInt(StringFog.decrypt(""));
    requestStreamModel.streamTag = json.optInt(StringFog.decrypt(""));
    requestStreamModel.streamIndex = json.optInt(StringFog.decrypt(""));
  }

  /**
   * Returns the json passed in after adding keys to it, or a new object when none is given.
   */
  public static JSONObject toJson(final RequestStreamModel requestStreamModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // Fields are checked one at a time. For example, streamType 3 with the others at 0 produces an
    // object with a single key.
    if (requestStreamModel.streamType != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), requestStreamModel.streamType);
    }
    if (requestStreamModel.streamSource != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), requestStreamModel.streamSource);
    }
    if (requestStreamModel.streamTag != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), requestStreamModel.streamTag);
    }
    if (requestStreamModel.streamIndex != 0) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), requestStreamModel.streamIndex);
    }
    return jsonObject;
  }
}
