/*
 * Converts a report model's list of event strings to and from a JSONObject holding one array. The
 * instance methods cast the model and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class ReportEventListConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((com.kwad.sdk.core.report.model.ReportEventList) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((com.kwad.sdk.core.report.model.ReportEventList) model, jsonobject);
  }

  public static void fromJson(com.kwad.sdk.core.report.model.ReportEventList reportEventList, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    // The list is always replaced, so a missing array yields an empty list instead of keeping old
    // events.
    reportEventList.events = new ArrayList<String>();
    JSONArray jsonarrayTemp = jsonobject.optJSONArray(StringDecoder.decode(""));
    if (jsonarrayTemp != null) {
      for (int i = 0; i < jsonarrayTemp.length(); i++) {
        // Each element must be a string: a JSON null comes back as JSONObject.NULL, and it or any
        // other non-string makes this cast throw ClassCastException.
        reportEventList.events.add((String) jsonarrayTemp.opt(i));
      }
    }
  }

  public static JSONObject toJsonObject(com.kwad.sdk.core.report.model.ReportEventList reportEventList, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    // The list is written with no null or empty check.
    JsonUtils.putValue(jsonobject, StringDecoder.decode(""), reportEventList.events);
    return jsonobject;
  }
}
