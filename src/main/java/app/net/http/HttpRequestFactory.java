/*
 * Returns a new OkHttpRequest for each call, holding the given context's application context.
 */
package app.net.http;

import android.content.Context;

import app.net.http.core.RequestSpec;

public class HttpRequestFactory {

    public static <T> RequestSpec create(Context ctx) {
        return new OkHttpRequest(ctx);
    }
}
