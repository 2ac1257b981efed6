/*
 * Converts a CommercialInfoModel to and from a JSONObject: three long IDs plus a template id and a
 * template version string. The overrides typed on JsonModel cast the model and hand off to the
 * static pair, so a model of any other type fails with ClassCastException. fromJson assigns every
 * field, so keys absent from the input leave 0 or an empty string. toJson leaves out zero and
 * empty values, and those read back as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import li.strings.fog.decoder.StringFog;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser {
  @Override
  public final void fromJson(final JsonModel model, final JSONObject json) {
    fromJson((CommercialInfoModel) model, json);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject json) {
    return toJson((CommercialInfoModel) model, json);
  }

  /**
   * A null json returns at once and leaves every field as it was, rather than resetting it to a
   * default.
   */
  public static void fromJson(final CommercialInfoModel commercialInfoModel, final JSONObject json) {
    if (json == null) {
      return;
    }
    // optLong yields 0 when the key is absent or its value is not numeric, so an input without
    // this key sets creativeId to 0.
    commercialInfoModel.creativeId = json.optLong(StringFog.decrypt(""));
    commercialInfoModel.llsid = json.optLong(StringFog.decrypt(""));
    commercialInfoModel.posId = json.optLong(StringFog.decrypt(""));
    commercialInfoModel.templateId = json.optString(StringFog.decrypt(""));
    // optString renders a JSON null as the text "null". This maps that text, and a literal "null"
    // string, back to empty, which toJson then skips.
    if (JSONObject.NULL.toString().equals(commercialInfoModel.templateId)) {
      commercialInfoModel.templateId = "";
    }
    commercialInfoModel.templateVersion = json.optString(StringFog.decrypt(""));
    if (JSONObject.NULL.toString().equals(commercialInfoModel.templateVersion)) {
      commercialInfoModel.templateVersion = "";
    }
  }

  /**
   * Writes into the caller's object when one is given, so several parsers can fill one JSONObject.
   * Otherwise it creates a new object, and either way it returns the one written to.
   */
  public static JSONObject toJson(final CommercialInfoModel commercialInfoModel, final JSONObject json) {
    JSONObject jsonObject = json;
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // Zero counts as unset and is omitted. Reading the result back with fromJson gives 0 again, so
    // the round trip holds.
    if (commercialInfoModel.creativeId != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), commercialInfoModel.creativeId);
    }
    if (commercialInfoModel.llsid != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), commercialInfoModel.llsid);
    }
    if (commercialInfoModel.posId != 0L) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), commercialInfoModel.posId);
    }
    // Both null and empty strings are skipped. A null templateId therefore reads back as an empty
    // string, not null.
    if (commercialInfoModel.templateId != null && !commercialInfoModel.templateId.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), commercialInfoModel.templateId);
    }
    if (commercialInfoModel.templateVersion != null && !commercialInfoModel.templateVersion.equals("")) {
      JsonHelper.putValue(jsonObject, StringFog.decrypt(""), commercialInfoModel.templateVersion);
    }
    return jsonObject;
  }
}
