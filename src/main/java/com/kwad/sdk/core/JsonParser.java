package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * Reads the fields of one model class from JSON and writes them back.
 * <p>
 * The parsers name their reading and writing methods in several ways ({@code fromJson},
 * {@code parse}, {@code readJson} ...; {@code serialize}, {@code writeJson} ...). Each of those
 * names is a default here that hands on to the next, so that {@link #parseJson} and
 * {@link #toJson} reach whichever one a parser implements.
 */
public interface JsonParser {

    default void parseJson(JsonModel model, JSONObject json) {
        fromJson(model, json);
    }

    default void fromJson(JsonModel model, JSONObject json) {
        parse(model, json);
    }

    default void parse(JsonModel model, JSONObject json) {
        parseFromJson(model, json);
    }

    default void parseFromJson(JsonModel model, JSONObject json) {
        fillFromJson(model, json);
    }

    default void fillFromJson(JsonModel model, JSONObject json) {
        readFromJson(model, json);
    }

    default void readFromJson(JsonModel model, JSONObject json) {
        readJson(model, json);
    }

    default void readJson(JsonModel model, JSONObject json) {
        parseFields(model, json);
    }

    default void parseFields(JsonModel model, JSONObject json) {
        throw new UnsupportedOperationException(getClass().getName() + " reads no JSON");
    }

    default JSONObject toJson(JsonModel model, JSONObject json) {
        return serialize(model, json);
    }

    default JSONObject serialize(JsonModel model, JSONObject json) {
        return writeJson(model, json);
    }

    default JSONObject writeJson(JsonModel model, JSONObject json) {
        return writeToJson(model, json);
    }

    default JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields(model, json);
    }

    default JSONObject writeFields(JsonModel model, JSONObject json) {
        throw new UnsupportedOperationException(getClass().getName() + " writes no JSON");
    }
}
