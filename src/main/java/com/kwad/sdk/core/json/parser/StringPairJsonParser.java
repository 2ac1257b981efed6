/*
 * Maps the title and subtitle strings of a TextInfoModel to and from JSON. The JsonModel overrides
 * cast and delegate to the static methods. Strings that read as JSON null become empty, and toJson
 * writes only the strings that are neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.text.TextInfoModel;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class StringPairJsonParser implements JsonParser {
  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((TextInfoModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((TextInfoModel) model, json);
  }

  public static void fromJson(final TextInfoModel textInfoModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    textInfoModel.title = json.optString(StringFog.decrypt(""));
    // A JSON null arrives from optString as "null" and is stored as empty, which matches how a
    // missing key reads.
    if (JSONObject.NULL.toString().equals(textInfoModel.title)) {
      textInfoModel.title = "";
    }
    textInfoModel.subTitle = json.optString(StringFog.decrypt(""));
    if (JSONObject.NULL.toString().equals(textInfoModel.subTitle)) {
      textInfoModel.subTitle = "";
    }
  }

  public static JSONObject toJson(final TextInfoModel textInfoModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // An empty title with a non-empty subtitle writes only the subtitle key. Each string is tested
    // on its own.
    if (textInfoModel.title != null && !textInfoModel.title.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), textInfoModel.title);
    }
    if (textInfoModel.subTitle != null && !textInfoModel.subTitle.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), textInfoModel.subTitle);
    }
    return jsonObject;
  }
}
