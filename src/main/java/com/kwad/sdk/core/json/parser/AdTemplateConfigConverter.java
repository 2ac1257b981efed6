/*
 * Copies an ad template config's two integer fields, type and version, between the model and a
 * JSONObject in both directions. The instance methods cast the generic model and hand it to the
 * static pair, so reading and writing use one key per field. A zero field is left out on write and
 * read back as zero, so a round trip keeps its values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdTemplateConfigConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonobject) {
    fromJson((com.kwad.components.ad.template.core.model.config.AdTemplateConfig) model, jsonobject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonobject) {
    return toJsonObject((com.kwad.components.ad.template.core.model.config.AdTemplateConfig) model, jsonobject);
  }

  /**
   * Null input leaves the model untouched; otherwise a missing or non-numeric key sets the field
   * to 0.
   */
  public static void fromJson(com.kwad.components.ad.template.core.model.config.AdTemplateConfig adTemplatebConfig, JSONObject jsonobject) {
    if (jsonobject == null) {
      return;
    }
    adTemplatebConfig.templateType = jsonobject.optInt(StringDecoder.decode(""));
    adTemplatebConfig.templateVersion = jsonobject.optInt(StringDecoder.decode(""));
  }

  public static JSONObject toJsonObject(com.kwad.components.ad.template.core.model.config.AdTemplateConfig adTemplatebConfig, JSONObject jsonobject) {
    if (jsonobject == null) {
      jsonobject = new JSONObject();
    }
    // Example: type 0 and version 3 write only the version key, and parsing that back gives 0 and
    // 3.
    if (adTemplatebConfig.templateType != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), adTemplatebConfig.templateType);
    }
    if (adTemplatebConfig.templateVersion != 0) {
      JsonUtils.putValue(jsonobject, StringDecoder.decode(""), adTemplatebConfig.templateVersion);
    }
    return jsonobject;
  }
}
