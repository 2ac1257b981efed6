/*
 * Parses a JSON response text, checks its status code field and returns one of its fields as a
 * string. parse fills the json, code and message fields and then calls extract, which reads json,
 * so extract relies on a prior parse.
 */
package app.net.http;

import android.content.Context;

import androidx.annotation.CallSuper;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.monitor.EventLogger;

import app.net.http.core.ResponseParser;

public class JsonResponseParser implements ResponseParser<String> {
    public Context appContext;
    public int code;
    public String message;
    public JSONObject json;

    public JsonResponseParser(Context context) {
        appContext = context.getApplicationContext();
    }

    @CallSuper
    @Override
    public String parse(boolean isCache, String response) throws ApiException {
        if (response == null || response.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }
        try {
            json = new JSONObject(response);
            // A missing code field yields -4112, which passes like 0; any other value, say 5, goes
            // to the error reporter if one is set and is thrown as ApiException(5, message).
            code = json.optInt(StringDecoder.decode(""), -4112);
            message = json.optString(StringDecoder.decode(""));
            switch (code) {
                case 0:
                case -4112:
                    break;
                default:
                    if (EventLogger.getErrorReporter() != null)
                        EventLogger.getErrorReporter().report(appContext, code, message);
                    throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        return extract(response);
    }

    /**
     * Subclasses may override this to convert the payload; with no parsed object it returns the
     * raw text unchanged.
     */
    public String extract(String response) throws ApiException {
        return json != null ? json.optString(StringDecoder.decode("")) : response;
    }
}
