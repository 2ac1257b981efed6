package app.net.http.core;

import app.net.http.ApiException;

/** Turns a response text into the result the listener gets. */
public interface ResponseParser<T> {
    T parse(boolean isCache, String response) throws ApiException;
}
