/*
 * Maps a thread config's thread count, maximum thread count and long interval to and from a
 * JSONObject. parseJson and toJson cast the model to ThreadConfig and delegate to the static
 * methods, which share one key per field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ThreadConfigConverter2 implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((com.kwad.sdk.core.threads.ThreadConfig) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((com.kwad.sdk.core.threads.ThreadConfig) model, jsonobject);
  }

  /**
   * A null object leaves the config unchanged; absent keys set 0, overwriting any earlier value.
   */
  public static void fromJson(com.kwad.sdk.core.threads.ThreadConfig threadconfig2, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    threadconfig2.threadCount = jsonobject.optInt(StringDecoder.decode(""));
    threadconfig2.maxThreadCount = jsonobject.optInt(StringDecoder.decode(""));
    threadconfig2.interval = jsonobject.optLong(StringDecoder.decode(""));
  }

  public static JSONObject toJsonObject(com.kwad.sdk.core.threads.ThreadConfig threadconfig2, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    // Zero values are omitted: count 4, max 0 and interval 500 write two keys, and parsing those
    // back gives max 0 again.
    if (threadconfig2.threadCount != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), threadconfig2.threadCount);
    }
    if (threadconfig2.maxThreadCount != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), threadconfig2.maxThreadCount);
    }
    if (threadconfig2.interval != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), threadconfig2.interval);
    }
    return jsonobject;
  }
}
