package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.json.parser.ModelHolderRegistry;

import org.json.JSONObject;

/**
 * Base of the data models: reading and writing hand on to the parser that
 * {@link ModelHolderRegistry} holds for the model's class.
 */
public abstract class ResponseItem implements JsonModel {

    @Override
    public void parseJson(JSONObject json) {
        JsonParser parser = ModelHolderRegistry.getHolder(getClass());
        if (parser != null) {
            parser.parseJson(this, json);
        }
    }

    @Override
    public JSONObject toJson() {
        JsonParser parser = ModelHolderRegistry.getHolder(getClass());
        return parser != null ? parser.toJson(this, new JSONObject()) : new JSONObject();
    }
}
