/*
 * Lazily builds one shared OkHttpClient with 15-second connect and read timeouts. getClient is
 * synchronized, so concurrent first calls still create only one client.
 */
package app.filter.camera.core.feature.preload;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client whose settings the video downloads use.
 */
public final class HttpClientProvider {

    private static OkHttpClient client;

    private HttpClientProvider() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
