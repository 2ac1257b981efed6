/*
 * Converts a thread pool snapshot, made of a pool name plus int and long counters and timing
 * values, between its model and JSON. Parsing reads every numeric field with a zero default and
 * maps the name's text "null" to "". Building writes the name only when it is non-empty and each
 * number only when it is nonzero. The output therefore holds only the fields that carry a value,
 * and parsing it back restores zeros for the rest.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class ThreadConfigConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
	  parseThreadConfig((ThreadConfig) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
	return buildThreadConfigJson((ThreadConfig) model, jSONObject);
  }

  public static void parseThreadConfig(ThreadConfig threadConfig, JSONObject jSONObject) {
	if (jSONObject == null) {
	  return;
	}
	// The name is the only string field; the text "null" from a JSON null becomes "" so that
	// buildThreadConfigJson leaves it out.
	threadConfig.poolName = jSONObject.optString(StringDecoder.decode(""));
	if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
	  threadConfig.poolName = "";
	}
	threadConfig.corePoolSize = jSONObject.optInt(StringDecoder.decode(""));
	threadConfig.maxPoolSize = jSONObject.optInt(StringDecoder.decode(""));
	threadConfig.activeCount = jSONObject.optInt(StringDecoder.decode(""));
	threadConfig.queueSize = jSONObject.optInt(StringDecoder.decode(""));
	// The completed and total task counts, the interval and the last report time are read as
	// longs, so values above 2147483647 are kept whole.
	threadConfig.completedTaskCount = jSONObject.optLong(StringDecoder.decode(""));
	threadConfig.taskCount = jSONObject.optLong(StringDecoder.decode(""));
	threadConfig.interval = jSONObject.optLong(StringDecoder.decode(""));
	threadConfig.reportCount = jSONObject.optInt(StringDecoder.decode(""));
	threadConfig.lastReportTime = jSONObject.optLong(StringDecoder.decode(""));
	threadConfig.rejectedCount = jSONObject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject buildThreadConfigJson(ThreadConfig threadConfig, JSONObject jSONObject) {
	if (jSONObject == null) {
	  jSONObject = new JSONObject();
	}
	// Example: a snapshot with poolName "io", corePoolSize 4 and every other field zero runs only
	// two putValue calls.
	if (threadConfig.poolName != null && !threadConfig.poolName.equals("")) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.poolName);
	}
	if (threadConfig.corePoolSize != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.corePoolSize);
	}
	if (threadConfig.maxPoolSize != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.maxPoolSize);
	}
	if (threadConfig.activeCount != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.activeCount);
	}
	if (threadConfig.queueSize != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.queueSize);
	}
	if (threadConfig.completedTaskCount != 0L) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.completedTaskCount);
	}
	if (threadConfig.taskCount != 0L) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.taskCount);
	}
	if (threadConfig.interval != 0L) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.interval);
	}
	if (threadConfig.reportCount != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.reportCount);
	}
	if (threadConfig.lastReportTime != 0L) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.lastReportTime);
	}
	if (threadConfig.rejectedCount != 0) {
	  JsonUtils.putValue(jSONObject, StringDecoder.decode(""), threadConfig.rejectedCount);
	}
	// The object passed in is returned, so a caller that supplied one gets its own instance back
	// with these entries added.
	return jSONObject;
  }
}
