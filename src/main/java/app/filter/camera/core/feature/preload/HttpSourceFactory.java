/*
 * ExoPlayer HTTP data source factory that takes its settings from an OkHttpClient. Each source is
 * a DefaultHttpDataSource with the client's connect and read timeouts and the given user agent and
 * transfer listener. Cross-protocol redirects are allowed only when the client follows SSL
 * redirects.
 */
package app.filter.camera.core.feature.preload;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.OkHttpClient;

/**
 * Makes the HTTP data sources of the video player, with the client's timeouts and redirect rule.
 */
public final class HttpSourceFactory extends HttpDataSource.BaseFactory {

    private final OkHttpClient client;
    private final String userAgent;
    private final TransferListener listener;

    public HttpSourceFactory(OkHttpClient client, String userAgent, TransferListener listener) {
        this.client = client;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(client.connectTimeoutMillis())
                .setReadTimeoutMs(client.readTimeoutMillis())
                .setAllowCrossProtocolRedirects(client.followSslRedirects())
                .setTransferListener(listener);
        // Snapshot of the base factory's default request properties taken at creation, so headers
        // set later do not reach this source.
        factory.setDefaultRequestProperties(defaultRequestProperties.getSnapshot());
        return factory.createDataSource();
    }
}
